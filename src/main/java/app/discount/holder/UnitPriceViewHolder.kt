/*
 * Shows one UnitPriceData row in a RecyclerView. The Factory inflates the item layout, the init
 * block links the holder to its parent RecyclerView's adapter, and bind fills in the price,
 * discount and final-price texts. The data-binding variables are set and flushed first, then the
 * texts are written directly, and the final-price text is rewritten according to the tax flag.
 */
package app.discount.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.databinding.UnitPriceItemBinding
import app.ui.main.MainViewModel
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.discount_calculator.data.UnitPriceData
import common.utils.CommonUtils

// 클래스 선언: UnitPriceViewHolder는 BaseViewHolder를 상속받고, View.OnClickListener 인터페이스를 구현합니다.
class UnitPriceViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    listener: MainViewModel?,
) : BaseViewHolder(view), View.OnClickListener {
    /**
     * The cast throws if the given binding is not a UnitPriceItemBinding; create always passes
     * one.
     */
    private var binding: UnitPriceItemBinding = binding as UnitPriceItemBinding

    private var listener: MainViewModel? = listener

    private var unitPrice: UnitPriceData? = null

    init {
        setParent(parent)
        setContext(parent.context)
        // setParent must run first so parentView is set. The parent must be a RecyclerView whose
        // adapter is a CustomMultiItemAdapter, or the casts throw.
        setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)

        initViews()
        initEvents()
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: MainViewModel?): UnitPriceViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<UnitPriceItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.unit_price_item, parent, false
            )
            return UnitPriceViewHolder(parent, binding.getRoot(), binding, listener)
        }
    }

    private fun initViews() {

    }

    private fun initEvents() {

    }

    // 데이터를 바인딩하는 함수: bind 함수는 데이터를 UI 구성 요소에 바인딩합니다.
    override fun bind(data: Any?) {
        bindData(data as UnitPriceData?)
    }

    private fun bindData(data: UnitPriceData?) {
        binding.setVariable(BR.data, data)
        // The holder itself is exposed as the layout's listener variable.
        binding.setVariable(BR.listener, this)
        // Flushes the pending bindings now, so the direct text assignments below are applied after
        // the binding values.
        binding.executePendingBindings()

        this.unitPrice = data

        val context: Context? = getContext()



        // data, price, discount and finalPrice must all be non-null here, or the !! assertions
        // throw.
        binding.priceText.text = StringBuffer().append(CommonUtils.formatPrice(data?.price!!)).append(context?.getString(R.string.monetary_unit_a_won)).toString()
        binding.discountText.text = StringBuffer().append(CommonUtils.formatPrice(data?.discount!!)).append("%").toString()
        binding.finalPriceText.text = StringBuffer().append(CommonUtils.formatPrice(data?.finalPrice!!)).append(context?.getString(R.string.monetary_unit_a_won)).toString()


        // 세후 가격을 표시하는 부분
        if(unitPrice?.tax == 0){
            binding.finalPriceText.text =  StringBuffer().append(CommonUtils.formatPrice(unitPrice?.finalPrice!!)).append(context?.getString(R.string.monetary_unit_a_won)).toString()
        } else if(unitPrice?.tax == 1){
            // This is the discount amount, price times the discount percent. For example, price
            // 10000 and discount 20 give 2000, so the first line shows 8000 with the currency
            // unit, and a second line shows the tariff rate followed by finalPrice.
            val countTax = (unitPrice?.price!! * unitPrice?.discount!! * 0.01)
            val finalPriceText  = StringBuffer().append(CommonUtils.formatPrice(unitPrice?.price!! - countTax)).append(context?.getString(R.string.monetary_unit_a_won)).append("\n").append("(").append(context?.getString(R.string.tax_rate)).append(" : ").append(CommonUtils.formatPrice(unitPrice?.tariff!!)).append("%").append(") ").append(CommonUtils.formatPrice(unitPrice?.finalPrice!!)).append(context?.getString(R.string.monetary_unit_a_won)).toString()
            binding.finalPriceText.text = finalPriceText
        }
    }


    /**
     * 클릭 이벤트를 처리하는 함수: onClick 함수는 클릭 이벤트를 처리합니다.
     *
     * @param v View
     */
    override fun onClick(v: View) {
    }
}
