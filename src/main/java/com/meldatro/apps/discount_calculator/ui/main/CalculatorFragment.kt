/*
 * Drives a discount calculator screen around one mutable CalculationData held in the fragment.
 * Three text watchers parse the tariff, price and discount inputs into that object, and the radio
 * group sets its tax mode. onAddClicked copies the current fields into a UnitPriceData row, and
 * the view model rebuilds the adapter items from the row list. applyCalculationData works the
 * other way, writing the object back into the inputs and radios, and that fires the watchers
 * again. onCalculateClicked computes on an IO coroutine, stores the JSON in the history table and
 * then opens the result activity; a keyboard height monitor is created per view and listened to
 * only while the fragment is resumed.
 */
package com.meldatro.apps.discount_calculator.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMainBinding
import app.ui.main.MainItemAdapter
import app.ui.main.MainViewModel
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.data.CalculationData
import com.meldatro.apps.discount_calculator.data.UnitPriceData
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager
import com.bumptech.glide.Glide
import common.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dao.CalculationHistoryDao
import app.log.Logger
import app.entity.CalculationHistory
import app.utils.EditableUtils
import app.base.BaseFragment
import app.keyboard.KeyboardHeightListener
import app.keyboard.KeyboardHeightMonitor

class CalculatorFragment :
    BaseFragment<FragmentMainBinding, MainViewModel>(R.layout.fragment_main, MainViewModel::class),
    KeyboardHeightListener,
        RadioGroup.OnCheckedChangeListener {

    companion object{
        /**
         * Creates the fragment with an empty arguments Bundle; nothing in this class reads from
         * its arguments, and all state starts from a fresh CalculationData.
         */
        @JvmStatic
        fun newInstance(): CalculatorFragment {
            val args = Bundle()
            val fragment = CalculatorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * For Keyboard Height Handling
     */
    var presenter: KeyboardHeightMonitor? = null

    /**
     * 계산 데이터
     */
    var calculationData : CalculationData = CalculationData()

    /**
     * Built on first access, which is in setupRecyclerView; Glide.with(this) ties the adapter's
     * image loading to this fragment's lifecycle.
     */
    private val adapter by lazy {
        createAdapter()
    }

    private fun createAdapter(): MainItemAdapter {
        return MainItemAdapter(viewModel,Glide.with(this))
    }

    /**
     * When binding is null the safe call skips the whole call, arguments included, so !! can only
     * fail on a missing inputLayout.
     */
    private fun scrollToBottom() {
        binding?.scrollView?.smoothScrollTo(0, binding?.inputLayout!!.bottom)
    }

    private fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    /**
     * When the host marks this page visible while it is already resumed, onResume runs again so
     * the keyboard listener and the views are refreshed; the userVisibleHint check there skips
     * pages that are not visible.
     */
    override fun setMenuVisibility(menuVisible : Boolean){
        super.setMenuVisibility(menuVisible)
        if(menuVisible && isResumed) onResume()
    }

    /**
     * The radio listener is installed before initViews, so the reset at the end of initViews
     * reaches onCheckedChanged when it checks a radio button.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {

        prepareView()
        initEmptyHook()
        setupRadioGroup()
        observeResults()
        initViews()
    }

    /**
     * 팝업 되돌아왔을 때
     */
    override fun onResume() {
        super.onResume()

        // Pages that are not visible return early, leaving the keyboard listener unset and the
        // views untouched.
        if(!userVisibleHint) return
        ensureAttached()

        presenter?.setListener(this)

        // Pushes the current object back into the inputs, e.g. after the result activity returns.
        applyCalculationData(calculationData)
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is started; onCalculateClicked launches it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
    }

    private fun ensureAttached() {
        if(!isViewAttached()) setViewAttached(true)
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener while paused keeps keyboard callbacks away from a fragment in the
        // background; onResume sets it again.
        presenter?.setListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the monitor from setupPresenter; a later view creation builds a new one.
        presenter?.close()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Logger.log("onKeyboardHeightChanged height : $height")

        // A height of zero or less is treated as the keyboard being gone, and hideKeyboard is
        // called to match.
        if(height <= 0) {
            CommonUtils.hideKeyboard(requireContext())
        }
    }

    private fun initEmptyHook(){
        // 위 로직 참조해서 viewModel의 옵저버 설정 필요시 아래에 추가
    }

    private fun initViews() {
        setupInputListeners()
        setupPresenter()
        setupScrollListener()
        setupRecyclerView()

        // Every new view starts from a fresh CalculationData, so rows added before the view was
        // destroyed are not shown again.
        onResetClicked(null)
    }

    private fun setupRadioGroup() {
        binding?.typeRadioGroup?.setOnCheckedChangeListener(this)
    }
    /**
     * Only events from typeRadioGroup are handled; an id matching neither button changes no field
     * but still reapplies the data.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding?.run {
            if (group == typeRadioGroup) {
                when (checkedId) {
                    typeRadioPercent?.id -> {
                        extraInputLayout?.visibility = View.GONE
                        // Tax 0 pairs with typeRadioPercent and tax 1 with amountRadio. The extra
                        // input is shown only when tax is 1.
                        calculationData.tax = 0
                    }
                    amountRadio?.id -> {
                        extraInputLayout?.visibility = View.VISIBLE
                        calculationData.tax = 1
                    }
                }

                applyCalculationData(calculationData)
            }
        }
    }

    /**
     * Each input is bound to one field: extraInput to tariff, discountInput to price, amountInput
     * to discount. The watchers fire on every edit, including setText from applyCalculationData,
     * so the object is rewritten from the text whenever the views are refreshed.
     */
    private fun setupInputListeners() {
        binding?.run {
            extraInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateTariff()
                }
                override fun afterTextChanged(s: Editable) {}
            })
            extraInput?.setOnFocusChangeListener { view, hasFocus ->
                onTariffFocusChanged(view, hasFocus)
            }
        }

        binding?.run {
            discountInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updatePriceField()
                }

                override fun afterTextChanged(s: Editable) {}
            })
            discountInput?.setOnFocusChangeListener { view, hasFocus ->
                onPriceFocusChanged(view, hasFocus)
            }
        }

        binding?.run {
            amountInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateDiscount()
                }

                override fun afterTextChanged(s: Editable) {}
            })
            amountInput?.setOnFocusChangeListener { view, hasFocus ->
                onDiscountFocusChanged(view, hasFocus)
            }
        }
    }

    private fun setupPresenter() {
        // A recreated view replaces the monitor: the old one is closed first.
        presenter?.close()
        presenter = KeyboardHeightMonitor(activity)
        // start and setListener are posted to the main looper, so they run after the current view
        // setup returns, not during onViewCreated.
        Handler(Looper.getMainLooper()).post { attachPresenter() }
    }

    private fun attachPresenter() {
        presenter?.start()
        presenter?.setListener(this)
    }

    private fun observeResults() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a
        // recreated view registers a new observer.
        viewModel.unitPriceListLiveData.observe(viewLifecycleOwner) { result ->
            updateTotal(result)
        }
    }

    /**
     * Sums finalPrice over every row, e.g. 1000.0 and 2500.5 give 3500.5, formatted by formatPrice
     * between the label and the won suffix; an empty list shows a formatted 0.0.
     */
    private fun updateTotal(unitPriceDataList: ArrayList<UnitPriceData>) {

        var totalSumFinalPrice = 0.0
        for(unitPriceData in unitPriceDataList){
            totalSumFinalPrice += unitPriceData.finalPrice
        }
        Logger.log("totalSumFinalPrice : $totalSumFinalPrice")

        val sb = StringBuffer()
        sb.append(getString(R.string.final_price_sum)).append(" : ").append(CommonUtils.formatPrice(totalSumFinalPrice)).append(getString(R.string.won))

        binding?.resultValueText?.text = sb.toString()
    }


    private fun updateTariff() {
        val valueString = binding?.extraInput?.text.toString()
        val original = getString(R.string.tariff_label)
        binding?.extraInputLayout?.hint = original

        val sb = StringBuffer(original).append(" : ")

        if (TextUtils.isEmpty(valueString) == false) {
            val plain = binding?.extraInput?.text?.let { EditableUtils.toPlainString(it) }
            val value = plain?.toDoubleOrNull() ?: 0.0
            calculationData.tariff = value
            sb.append(CommonUtils.formatPrice(value)).append("%")
            binding?.extraInputLayout?.helperText = sb.toString()
            
        }else{
            calculationData.tariff = 0.0
            sb.append(CommonUtils.formatPrice(0.0)).append("%")
            binding?.extraInputLayout?.helperText = sb.toString()
        }
    }

    /**
     * Gaining focus requests a new layout of the field and losing it calls clearFocus; the price
     * and discount handlers below do the same for their own fields.
     */
    private fun onTariffFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.extraInput?.requestLayout()
        }
        else {
            binding?.extraInput?.clearFocus()
        }
    }

    /**
     * Same parsing as updateTariff, stored as price with the won suffix. A non-empty entry also
     * clears the error that onAddClicked sets for a zero price; emptying the field leaves any
     * error in place.
     */
    private fun updatePriceField() {
        val priceString = binding?.discountInput?.text.toString()
        
        val original = getString(R.string.discount_price_label)
        binding?.discountInputLayout?.hint = original
        
        val sb = StringBuffer(original).append(" : ")

        if (TextUtils.isEmpty(priceString) == false) {
            val plain = binding?.discountInput?.text?.let { EditableUtils.toPlainString(it) }
            val value = plain?.toDoubleOrNull() ?: 0.0
            calculationData.price = value
            sb.append(CommonUtils.formatPrice(value)).append(getString(R.string.won))
            binding?.discountInputLayout?.helperText = sb.toString()
            binding?.discountInputLayout?.error = null
        }else{
            calculationData.price = 0.0
            sb.append(CommonUtils.formatPrice(0.0)).append(getString(R.string.won))
            binding?.discountInputLayout?.helperText = sb.toString()
        }
    }

    private fun onPriceFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.discountInput?.requestLayout()
        }
        else {
            binding?.discountInput?.clearFocus()
        }
    }

    /**
     * Parses amountInput into discount, shown with a percent sign; the discount label belongs to
     * amountInput, while discountInput holds the price.
     */
    private fun updateDiscount() {
        val valueString = binding?.amountInput?.text.toString()
        val original = getString(R.string.discount_label)
        binding?.amountInputLayout?.hint = original

        val sb = StringBuffer(original).append(" : ")

        if (TextUtils.isEmpty(valueString) == false) {
            val plain = binding?.amountInput?.text?.let { EditableUtils.toPlainString(it) }
            val value = plain?.toDoubleOrNull() ?: 0.0
            calculationData.discount = value
            sb.append(CommonUtils.formatPrice(value)).append("%")
            binding?.amountInputLayout?.helperText = sb.toString()

        }else{
            calculationData.discount = 0.0
            sb.append(CommonUtils.formatPrice(0.0)).append("%")
            binding?.amountInputLayout?.helperText = sb.toString()
        }
    }

    private fun onDiscountFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.amountInput?.requestLayout()
        }
        else {
            binding?.amountInput?.clearFocus()
        }
    }

    /**
     * 원래 가격 추가하기
     */
    fun onAddClicked(view: View) {

        val binding = binding

        // A price of 0.0, which is also what an empty or unparsable price field yields, blocks the
        // add: the phone vibrates and the price field shakes and shows an error.
        if(calculationData.price == 0.0){
            CommonUtils.vibrate(requireContext(), 10)
            var shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.edittext_shake)

            binding?.discountInputLayout?.startAnimation(shakeAnimation)
            binding?.discountInputLayout?.error = getString(R.string.result_fail_dialog_desc2)
        }else{

            // The four fields are copied into a new row, so later edits of the inputs do not alter
            // rows already added; the inputs themselves keep their values.
            val unitPriceData = UnitPriceData()
            unitPriceData.tax =  calculationData.tax
            unitPriceData.tariff =  calculationData.tariff
            unitPriceData.price =  calculationData.price
            unitPriceData.discount = calculationData.discount

            calculationData.unitPriceList.add(unitPriceData)

            viewModel.buildItems(requireContext(),adapter.items, calculationData)

            // Only the new last position is announced, e.g. with three rows the insert is at index
            // 2; buildItems must already have added the matching item to adapter.items.
            adapter.insertItem(calculationData.unitPriceList.size - 1)

            binding?.detailLayout?.visibility = View.VISIBLE

            // The scroll waits 100 ms so that it measures inputLayout after the inserted row has
            // been laid out.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToBottom()
            }, 100)
        }
    }

    /**
     * 초기화
     */
    fun onClearClicked(view: View) {

        val binding = binding

        // Clearing an empty list does nothing, so no rebuild or refresh happens.
        if(calculationData.unitPriceList.size > 0){

            calculationData.unitPriceList.clear()

            viewModel.clearItems(requireContext(), adapter.items, calculationData)

            adapter.refresh()

            binding?.detailLayout?.visibility = View.GONE
        }
    }

    /**
     * 계산하기
     */
    fun onCalculateClicked(view: View) {
        context?.let{

            val intent = Intent(it, CalculationResultActivity::class.java)

            // A result of 0 from isCalculationCheck stops here with a vibration and no navigation.
            if(calculationData.isCalculationCheck() == 0){
                CommonUtils.vibrate(it, 10)
                var shakeAnimation = AnimationUtils.loadAnimation(it, R.anim.edittext_shake)
            }else{

                // The calculation and the history insert run off the main thread. The result
                // screen is opened on the main thread afterwards. They keep the data they started
                // with: a reset meanwhile swaps in a new object.
                val data = calculationData
                CoroutineScope(Dispatchers.IO).launch {
                    data.startCalculationResult()

                    val cal = CalculationHistory()
                    var resultJson = data.toJsonString()

                    Logger.log("resultJson : $resultJson")

                    cal.data = resultJson

                    // When no DAO comes back, the safe call skips the insert and the result screen
                    // still opens.
                    val dao : CalculationHistoryDao? = DatabaseManager.getInstance(context)?.historyDao()
                    dao?.insert(cal)

                    withContext(Dispatchers.Main){

                        // The calculated object travels under the key CALCULATION_INFO; the
                        // outcome arrives in handleActivityResult.
                        intent.putExtra("CALCULATION_INFO", data)

                        resultLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Reset 하기
     */
    fun onResetClicked(view: View?) {

        CommonUtils.hideKeyboard(requireContext())

        // Replacing the object, rather than clearing it, resets every field and the row list at
        // once.
        calculationData = CalculationData()

        applyCalculationData(calculationData)
    }

    /**
     * The parameter becomes the fragment's state; !! throws for null, though every caller here
     * passes the non-null field. The view work is launched on IO and switched straight to Main, so
     * it runs after the caller returns rather than inside it.
     */
    private fun applyCalculationData(calculatorData: CalculationData?) {

        calculationData = calculatorData!!

        Logger.log("calculatorDataSetting : ${calculationData}")

        CoroutineScope(Dispatchers.IO).launch {

            withContext(Dispatchers.Main){

                viewModel.buildUnitPriceItems(requireContext(), adapter.items, calculationData)

                adapter.refresh()

                // If the view is gone by the time the block runs, the adapter items are still
                // rebuilt but no field is touched.
                val binding = binding ?: return@withContext

                if(calculationData.unitPriceList.size > 0){
                    binding.detailLayout?.visibility = View.VISIBLE
                }else{
                    binding.detailLayout?.visibility = View.GONE
                }

                // Zero values are written as empty text so the hint shows. Each setText fires that
                // field's watcher, which parses the text back into calculationData, so an empty
                // field writes 0.0 again.
                if (calculationData.tariff == 0.0){
                    binding.extraInput?.setText("")
                }else{
                    binding.extraInput?.setText(CommonUtils.formatPrice(calculationData.tariff))
                }

                if (calculationData.price == 0.0){
                    binding.discountInput?.setText("")
                }else{
                    binding.discountInput?.setText(CommonUtils.formatPrice(calculationData.price))
                }

                if (calculationData.discount == 0.0){
                    binding.amountInput?.setText("")
                }else{
                    binding.amountInput?.setText(CommonUtils.formatPrice(calculationData.discount))
                }

                // A tax other than 0 or 1 leaves both radios as they are. Checking a button that
                // was unchecked fires onCheckedChanged, which schedules one more pass; in that
                // pass the button is already checked, so no further event follows.
                if (calculationData.tax == 0){
                    binding.typeRadioPercent?.isChecked = true
                    binding.amountRadio?.isChecked = false
                }else if(calculationData.tax == 1) {
                    binding.typeRadioPercent?.isChecked = false
                    binding.amountRadio?.isChecked = true
                }
            }
        }
    }


    /**
     * position must be a valid index: the size check only guards the empty list, and removeAt
     * throws IndexOutOfBoundsException otherwise. The items are rebuilt with buildUnitPriceItems,
     * the whole adapter is refreshed, and the scroll waits 100 ms as it does after an add.
     */
    fun removeUnitPrice(position:Int){

        val binding = binding

        if(calculationData.unitPriceList.size > 0){

            calculationData.unitPriceList.removeAt(position)

            viewModel.buildUnitPriceItems(requireContext(), adapter.items, calculationData)

            adapter.refresh()

            if(calculationData.unitPriceList.size == 0){
                binding?.detailLayout?.visibility = View.GONE
            }

            Handler(Looper.getMainLooper()).postDelayed({
                scrollToBottomAfterRemove()
            }, 100)
        }
    }

    /**
     * Same target as scrollToBottom, applied only when scrollView exists.
     */
    private fun scrollToBottomAfterRemove() {
        binding?.scrollView?.let { container ->
            container.smoothScrollTo(0, binding?.inputLayout!!.bottom)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager

            // Existing listeners are cleared before adding one, so a repeated setup leaves a
            // single ScrollListener.
            recyclerView.clearOnScrollListeners()

            recyclerView.addOnScrollListener(ScrollListener())
        }
    }

    private fun setupScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * Past a scrollY of 1480 pixels the arrow and listLayout are shown, and at or below it both
     * are hidden; this is checked on every scroll step.
     */
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        if(scrollY > 1480){
            binding?.scrollViewArrow?.setVisibleArrow(View.VISIBLE)
            binding?.listLayout?.visibility = View.VISIBLE
        }else{
            binding?.scrollViewArrow?.setVisibleArrow(View.GONE)
            binding?.listLayout?.visibility = View.GONE
        }

    }

    class ScrollListener: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
