package com.meldatro.apps.discount_calculator.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.data.CalculationData
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.CommonUtils
import common.utils.JsonHelper
import custom.CustomMultiItemAdapter
import app.databinding.HistoryItemBinding
import entity.CalculationHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import m1.c_2
import app.ui.main.MainItemAdapter
import app.ui.main.MainViewModel

/**
 * Binds one CalculationHistory row. Its JSON data is parsed into CalculationData, which fills the
 * nested list and the total line.
 */
class CalculationResultHistoryViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding, private val mainViewModel: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {
    private var history : CalculationHistory? = null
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
        setParentView(parent)
        setContext(parent.context)
        // The parent RecyclerView's adapter must be a CustomMultiItemAdapter, or this cast throws.
        // It is set before initViews because the lazy inner adapter reads its request manager.
        setParentAdapter((getParentView() as RecyclerView).adapter as CustomMultiItemAdapter)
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
            it.w()
            it.n(ScrollListener())
        }
    }

    private fun createAdapter(): MainItemAdapter {
        // Throws if the parent adapter or its request manager is null. The first use is in
        // setupRecyclerView, during init.
        return MainItemAdapter(mainViewModel, getParentAdapter()?.getRequestManager()!!)
    }


    override fun onBindView(item: Any?) {
        onBindView(item as CalculationHistory?)
    }

    fun onBindView(it: CalculationHistory?) {
        this.history = it

        dataBinding.setVariable(BR.item, it)
        dataBinding.setVariable(BR.onClickListener, this)
        dataBinding.m()

        // Any failure below is caught, such as missing or malformed JSON or a null unit-price
        // list. The remaining steps are then skipped, so the nested list and total are not updated
        // for this item.
        try {
            calculationData = JsonHelper.getInstance()?.fromJson(it?.data, object : TypeReference<CalculationData>() {})
            mainViewModel?.apply {
                buildCheckUnitPriceItems(getContext()!!, adapter.getItems(), calculationData!!)
            }

            adapter.k()

            // An empty list sums to 0. A null list makes the !! throw into the catch.
            var totalSumFinalPrice = calculationData?.getUnitPriceList()?.sumOf {
                it.finalPrice
            }!!

            Logger.debug("totalSumFinalPrice : " + totalSumFinalPrice)

            dataBinding.totalView.text = StringBuffer().append(getContext()?.getString(R.string.calculator_item_calc_price)).append(" : ")
                .append(CommonUtils.formatNumber(totalSumFinalPrice)).append(getContext()?.getString(R.string.unit_code_won))
                .toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs outside the try, so a null item or date throws out of onBindView.
        dataBinding.dateView.text = CommonUtils.formatDate(it?.date!!.getTime(), "YYYY-MM-dd a hh:mm:ss")

    }


    fun onDeleteClick(view: View) {
        getContext()?.let {
            val dialog = c_2(it)
            dialog.j(R.string.dialog_history_delete_msg)
            dialog.a(true)
            dialog.o(android.R.string.ok) { _ ->
                CoroutineScope(Dispatchers.Default).launch {
                    DatabaseManager.getInstance(getContext())?.historyDao()?.delete(history!!)
                    withContext(Dispatchers.Main) {
                        getParentAdapter()?.removeItem(v())
                        getParentAdapter()?.n(v())
                        mainViewModel?.setSwitchValue(true)
                    }
                }
            }
            dialog.l(android.R.string.cancel)
            dialog.show()
        }
    }

    fun onCalculatorClick(view: View){

        // Throws unless an item with non-null data has been bound.
        mainViewModel?.loadCalculator(history?.data!!)
    }

    fun onResultClick(view: View){
        mainViewModel?.loadCalculationResult(history?.data!!)
    }

    fun onShareClick(view: View){
        getContext()?.let {
            // The share text is null when parsing failed during bind.
            CommonUtils.shareText(it,
                it.getString(R.string.history_item_share_title), calculationData?.getCalculationResultShareText())
        }
    }

    override fun onClick(view: View) {

    }
}
