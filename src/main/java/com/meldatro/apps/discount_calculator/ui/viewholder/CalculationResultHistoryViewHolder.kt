/*
 * Shows one saved calculation history record as a RecyclerView row: the record's JSON data is
 * parsed into CalculationData, the view model fills a nested list from it, and the row shows the
 * summed final price and the formatted date. The parent RecyclerView's adapter must be a
 * CustomMultiItemAdapter, because it supplies Glide for the nested adapter and handles row
 * removal. The holder binds itself as BR.listener so the layout can reach its click handlers.
 * Delete calls the DAO on a background dispatcher and then updates the list on the main thread.
 */
package com.meldatro.apps.discount_calculator.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.data.CalculationData
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.CommonUtils
import common.utils.JsonUtils
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import app.databinding.HistoryItemBinding
import app.entity.CalculationHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger
import androidx.appcompat.app.AlertDialog
import app.ui.main.MainItemAdapter
import app.ui.main.MainViewModel

class CalculationResultHistoryViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding, private val mainViewModel: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {
    private var history : CalculationHistory? = null
    /**
     * Lazy, so it is first built in setupRecyclerView during init, after setCustomAdapter has run;
     * getGlide()!! throws if the custom adapter returns null.
     */
    private val adapter: MainItemAdapter by lazy { createAdapter() }
    private var dataBinding: HistoryItemBinding = binding as HistoryItemBinding
    private var calculationData: CalculationData? = null

    companion object {
        fun create(parent: ViewGroup, mainViewModel: MainViewModel?): CalculationResultHistoryViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.history_item, parent, false)
            return CalculationResultHistoryViewHolder(parent, binding.root, binding, mainViewModel)
        }
    }

    init {
        setParent(parent)
        setContext(parent.context)
        // This must run before initViews, since the lazy adapter reads getCustomAdapter(); the
        // casts throw if the parent is not a RecyclerView with a CustomMultiItemAdapter.
        setCustomAdapter((getParentView() as RecyclerView).adapter as CustomMultiItemAdapter)
        initViews()
        setupListeners()
    }

    private fun setupListeners() {
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        dataBinding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Clearing first leaves exactly one ScrollListener attached.
            it.clearOnScrollListeners()
            it.addOnScrollListener(ScrollListener())
        }
    }

    private fun createAdapter(): MainItemAdapter {
        return MainItemAdapter(mainViewModel, getCustomAdapter()?.getGlide()!!)
    }


    override fun bind(item: Any?) {
        onBindView(item as CalculationHistory?)
    }

    fun onBindView(it: CalculationHistory?) {
        this.history = it

        dataBinding.setVariable(BR.item, it)
        dataBinding.setVariable(BR.listener, this)
        dataBinding.executePendingBindings()

        // Any failure below is caught, such as missing or malformed JSON or a null unit-price
        // list. The remaining steps are then skipped, and the row keeps nothing of an item bound
        // before.
        try {
            calculationData = JsonUtils.getInstance().fromJson(it?.data, object : TypeReference<CalculationData>() {})
            mainViewModel?.apply {
                // Passes the nested adapter's own item list with the parsed data; the refresh
                // below shows whatever that list then holds.
                buildCheckUnitPriceItems(getContext()!!, adapter.getItems(), calculationData!!)
            }

            adapter.notifyDataSetChanged()

            // For example, final prices 1000 and 2500 give 3500; a null list makes !! throw, which
            // goes to the catch.
            var totalSumFinalPrice = calculationData?.getUnitPriceList()?.sumOf {
                it.finalPrice
            }!!

            Logger.debug("totalSumFinalPrice : " + totalSumFinalPrice)

            // The text is the label, " : ", the formatted sum, then the unit string.
            dataBinding.totalView.text = StringBuffer().append(getContext()?.getString(R.string.calculator_item_calc_price)).append(" : ")
                .append(CommonUtils.formatPrice(totalSumFinalPrice)).append(getContext()?.getString(R.string.unit_code_won))
                .toString()

        } catch (e: Exception) {
            e.printStackTrace()
            calculationData = null
            adapter.getItems().clear()
            adapter.notifyDataSetChanged()
            dataBinding.totalView.text = ""
        }

        // This is outside the try, so a null item or date throws out of bind; "a hh:mm" gives a
        // 12-hour time with an AM/PM marker.
        dataBinding.dateView.text = CommonUtils.formatDate(it?.date!!.getTime(), "yyyy-MM-dd a hh:mm:ss")

    }


    /**
     * Asks for confirmation first; cancelling or dismissing the dialog leaves the record in place.
     */
    fun onDeleteClick(view: View) {
        getContext()?.let {
            val dialog = AlertDialog.Builder(it)
            dialog.setMessage(R.string.dialog_history_delete_msg)
            dialog.setCancelable(true)
            dialog.setPositiveButton(android.R.string.ok) { _, _ ->
                CoroutineScope(Dispatchers.Default).launch {
                    // history!! requires the holder to have been bound; the DAO call stays off the
                    // main thread.
                    DatabaseManager.getInstance(getContext())?.historyDao()?.delete(history!!)
                    withContext(Dispatchers.Main) {
                        // adapterPosition is read when this block runs, after the delete has
                        // finished, not when OK was pressed.
                        getCustomAdapter()?.removeItem(adapterPosition)
                        getCustomAdapter()?.notifyItemRemoved(adapterPosition)
                        mainViewModel?.setSwitchValue(true)
                    }
                }
            }
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.show()
        }
    }

    fun onExpandClick(view: View){

        // Passes the raw JSON string; throws if the holder is unbound or the record has no data.
        mainViewModel?.loadCalculator(history?.data!!)
    }

    fun onItemClick(view: View){
        // Same precondition as onExpandClick, but routes the data to the result view.
        mainViewModel?.loadCalculationResult(history?.data!!)
    }

    fun onShareClick(view: View){
        // The share text comes from the parsed data, so it is null when parsing in onBindView
        // failed.
        getContext()?.let {
            CommonUtils.shareText(it,
                it.getString(R.string.history_item_share_title), calculationData?.getCalculationResultShareText())
        }
    }

    override fun onClick(view: View) {

    }
}
