/*
 * Shows one calculation as a row that holds its own nested list of unit-price items plus a total.
 * The nested MainItemAdapter is built lazily from the view model and the outer adapter's glide. It
 * can therefore be built only after setCustomAdapter has run in init, and setupRecyclerView,
 * called next in init, forces it into existence. bindCalculation stores the data, lets the view
 * model refill the nested items, redraws them and writes the sum of the final prices as the amount
 * text. onShareClick shares the result text of the calculation bound last.
 */
package app.discount.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.databinding.CalculationItemBinding
import app.ui.main.MainItemAdapter
import app.ui.main.MainViewModel
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.discount_calculator.data.CalculationData
import app.log.Logger
import common.utils.CommonUtils

class CalculationViewHolder(parent: ViewGroup,
                            view: View,
                            dataBinding: ViewDataBinding,
                            private val listener: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {
    /**
     * The cast throws unless create inflated the calculation_item layout.
     */
    private val binding: CalculationItemBinding = dataBinding as CalculationItemBinding

    /**
     * Holds the last bound calculation so that onShareClick can use it; it stays null until the
     * first bind.
     */
    private var calculation: CalculationData? = null

    // 지연 초기화 -> 사용하거나 안 사용할 때을 나눔
    private val itemAdapter: Lazy<MainItemAdapter?> = lazy {
        // createItemAdapter reads customAdapter?.glide!!, so the first access throws if no custom
        // adapter is set or it has no glide.
        createItemAdapter(listener, this)
    }

    init {
        setParent(parent)
        setContext(parent.context)
        // This must run before initViews, because setupRecyclerView is the first code to touch the
        // lazy item adapter.
        setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initViews()
        initListeners()
    }

    /** UI 초기화  */

    fun initViews() {
        setupRecyclerView()
    }

    /** 리스너 초기화  */
    fun initListeners() {}

    fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = itemAdapter.value
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Clearing the scroll listeners before adding one keeps exactly one ScrollListener on the
        // nested list.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(ScrollListener())
    }

    /**
     * 바인딩 초기화
     * */
    //  Calculation Item
    override fun bind(any: Any) {
        // Any value that is not a CalculationData throws here.
        bindCalculation(any as CalculationData)
    }


    //아이템 정의 시작
    fun getItemAdapter(): MainItemAdapter? {
        // Calling this builds the adapter if nothing has built it yet.
        return itemAdapter.value
    }


    fun bindCalculation(calculation: CalculationData?) {
        binding.setVariable(BR.item, calculation)
        binding.setVariable(BR.listener, this)
        binding.executePendingBindings()
        this.calculation = calculation

        // The view model fills the nested adapter's items list in place, and notifyDataSetChanged
        // then redraws every row. If listener is null, the items stay as they were. A null
        // calculation or context throws through !!.
        listener?.buildCheckUnitPriceItems(
            context!!, itemAdapter.value!!.items, calculation!!
        )
        itemAdapter.value?.notifyDataSetChanged()

        //총합 금액 계산
        var totalSumFinalPrice: Double = calculation?.unitPriceList?.sumOf { it.finalPrice }!!
        Logger.log("totalSumFinalPrice : $totalSumFinalPrice")

        // The text is built as the total-amount label, then " : ", then the formatted total, then
        // the currency string.
        val amountString =
            StringBuffer().append(context?.getString(R.string.total_amount)).append(" : ")
                .append(
                    CommonUtils.formatPrice(
                        totalSumFinalPrice
                    )
                ).append(context?.getString(R.string.currency))

        binding.amountView.text = amountString.toString()

    }


    fun onShareClick(view: View) {
        val context = context
        // Nothing happens without a context. If no calculation has been bound yet, the shared text
        // is null.
        if (context != null) {
            CommonUtils.shareText(
                context,
                context.getString(R.string.please_choose),
                calculation?.calculationResultShareText
            )
        }
    }

    /**
     * Both overrides only call super, so scrolling behaves as the default.
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onClick(v: View) {
    }

    companion object Factory {
        /**
         * ViewHolder 생성
         * 설명 : ViewHolder 생성
         */
        fun create(parent: ViewGroup, listener: MainViewModel?): CalculationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            //layoutInflater를 통해 binding 객체 생성(목적인 1.CalculationViewHolder 생성 2.root layout 생성
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.calculation_item, parent, false)
            val view = binding.root

            return CalculationViewHolder(parent, view, binding, listener)
        }

        /**
         * Called only from the lazy itemAdapter initializer, which passes this holder so that its
         * custom adapter's glide can be reused.
         */
        private fun createItemAdapter(
            listener: MainViewModel?, viewHolder: CalculationViewHolder
        ): MainItemAdapter {
            return MainItemAdapter(
                listener, viewHolder.customAdapter?.glide!!
            )
        }
    }
}
