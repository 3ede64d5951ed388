package app.discount.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.databinding.ItemBinding
import app.ui.main.MainViewModel
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.data.CalculationData
import com.meldatro.apps.discount_calculator.data.UnitPriceData
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.discount_calculator.ui.main.MainActivity
import app.manager.ActivityHolder
import common.utils.CommonUtils

/**
 * Holder for one unit-price row. Edits to price or discount recompute that entry's finalPrice and
 * hand the whole list to the view model.
 */
class ItemViewHolder(parent: ViewGroup,
                     view: View,
                     dataBinding: ViewDataBinding,
                     private val listener: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {

    private val binding: ItemBinding = dataBinding as ItemBinding

    private var calculation: CalculationData? = null

    init {
        setParent(parent)
        setContext(parent.context)
        setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initViews()
        initListeners()
    }

    /** 리스너 초기화  */

    private fun initListeners() {}

    private fun initViews() {
        setupTextWatchers()
    }


    //  Item
    override fun bind(any: Any) {
        bindCalculation(any as CalculationData)
    }


    fun bindCalculation(data: CalculationData?) {
        binding.setVariable(BR.item, data)
        binding.setVariable(BR.listener, this)
        binding.executePendingBindings()
        // Must be assigned before the setText calls below. Setting priceView and discountView
        // fires their TextWatchers, which call recalculatePrice, and that reads this field.
        calculation = data
        // The holder's position picks the entry, so the list needs more than position entries. A
        // null list throws NullPointerException, and a shorter list throws
        // IndexOutOfBoundsException.
        val unitPrice: UnitPriceData = data?.unitPriceList!!.get(position)

        val priceString = StringBuffer().append(
            CommonUtils.formatPrice(
                unitPrice.price
            )
        )
            .append(context?.getString(R.string.currency))
        binding.priceView.text = priceString.toString()

        val discountString =
            StringBuffer().append(CommonUtils.formatPrice(unitPrice.discount)).append("%")
        binding.discountView.text = discountString.toString()
    }

    fun openTaxDetail(v: View) {
        // Removes the entry at this holder's position, but only when the current activity is a
        // MainActivity.
        if (ActivityHolder.activity is MainActivity) {
            (ActivityHolder.activity as? MainActivity)?.getCalculatorFragment()?.removeUnitPrice(position)


        }
    }

    // 할인율 변경 시 가격을 재계산
    fun recalculatePrice() {
        // The values are read from the unitPriceList entry, which the text watchers fill from the
        // edited text. If calculation or the list is null, the !! on price throws. The updated
        // list is passed to the listener at the end, whatever the tax value.
        val unitPrice = calculation?.unitPriceList?.get(position)

        // Worked example: price 10000 and discount 10 give a discount of 1000 and a discounted
        // price of 9000. Tariff 8 applies to the discounted price, giving 720. Tax 0 gives 9000,
        // and tax 1 gives 9720. Any other tax value leaves finalPrice and the text unchanged.
        //할인 금액
        val discountTotal = unitPrice?.price!! * unitPrice.discount * 0.01
        //할인 적용된 실제 금액
        val priceDiscountApplied = unitPrice.price - discountTotal
        // 할인가 적용된 금액에 추가 관세
        val tariffAmount = unitPrice.tariff * priceDiscountApplied * 0.01
        //무관세
        if (unitPrice.tax == 0) {
            // With tax 0 the tariff is ignored.
            unitPrice.finalPrice = priceDiscountApplied
            val finalPriceString = StringBuffer().append(
                CommonUtils.formatPrice(
                    unitPrice.finalPrice
                )
            )
                .append(context?.getString(R.string.currency))
            binding.finalPriceView.text = finalPriceString.toString()
        } else if (unitPrice.tax == 1) {
            //3.최종 금액 ( 할인 적용된 금액 + 추가 관세)
            unitPrice.finalPrice = priceDiscountApplied + tariffAmount

            // Two lines: the discounted price, then "(<taxInfo> : <tariff>%) <final price>", both
            // prices followed by the currency.
            val finalPriceString = StringBuffer()
                .append(CommonUtils.formatPrice(priceDiscountApplied))
                .append(context?.getString(R.string.currency))
                .append("\n")
                .append("(")
                .append(context?.getString(R.string.taxInfo))
                .append(" : ").append(CommonUtils.formatPrice(unitPrice.tariff))
                .append("%").append(") ")
                .append(CommonUtils.formatPrice(unitPrice.finalPrice))
                .append(context?.getString(R.string.currency))

            binding.finalPriceView.text = finalPriceString.toString()

        }

        //바뀐 가격 목록을 리스너에 전달
        listener?.setUnitPriceList(calculation?.unitPriceList!!)
    }

    fun setupTextWatchers() {
        // EditText의 TextWatcher 설정
        binding.priceView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 사용하지 않음
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, and also when bindCalculation sets the text.
                calculation?.unitPriceList?.get(position)?.price = typedNumber(s)
                recalculatePrice()
            }

            override fun afterTextChanged(s: Editable) {
                // 사용하지 않음
            }
        })
        binding.priceView.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onPriceFocusChanged(this, v, hasFocus)
        }

        binding.discountView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 사용하지 않음
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                calculation?.unitPriceList?.get(position)?.discount = typedNumber(s)
                recalculatePrice()
            }

            override fun afterTextChanged(s: Editable) {
                // 사용하지 않음
            }
        })
        binding.discountView.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onDiscountFocusChanged(this, v, hasFocus)
        }

        // Only a do-nothing watcher goes here. recalculatePrice writes finalPriceView's text, so a
        // recalculating watcher would re-enter recalculatePrice on every write.
        binding.finalPriceView.addTextChangedListener(NoOpTextWatcher())
        binding.finalPriceView.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFinalPriceFocusChanged(this, v, hasFocus)
        }
    }

    // The number in a field's text, without its commas, currency or % sign; empty text counts as 0.
    private fun typedNumber(s: CharSequence): Double =
        s.toString().replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: 0.0

    class NoOpTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // 사용하지 않음
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 사용하지 않음
        }

        override fun afterTextChanged(s: Editable) {
            // 사용하지 않음
        }
    }

    override fun onClick(v: View) {}

    companion object Factory {
        /**
         * ViewHolder 생성
         * 설명 : ViewHolder 생성
         */
        fun create(parent: ViewGroup, listener: MainViewModel?): ItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            //layoutInflater를 통해 binding 객체 생성(목적인 1.ItemViewHolder 생성 2.root layout 생성
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item, parent, false)
            val view = binding.root

            return ItemViewHolder(parent, view, binding, listener)
        }


        /**
         * Gaining focus only re-lays out the view. Losing focus calls clearFocus, and the two
         * other handlers below do the same for their views.
         */
        private fun onPriceFocusChanged(holder: ItemViewHolder, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                //포커스 설정 메소드
                holder.binding.priceView.requestLayout()
            } else {
                //포커스 해제 위해 focusable 설정값 변경(edit text는 clear 호출 필요)
                holder.binding.priceView.clearFocus()
            }
        }

        private fun onDiscountFocusChanged(holder: ItemViewHolder, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                //포커스 설정 메소드
                holder.binding.discountView.requestLayout()
            } else {
                //포커스 해제 위해 focusable 설정값 변경(edit text는 clear 호출 필요)
                holder.binding.discountView.clearFocus()
            }
        }

        private fun onFinalPriceFocusChanged(holder: ItemViewHolder, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                //포커스 설정 메소드
                holder.binding.finalPriceView.requestLayout()
            } else {
                //포커스 해제 위해 focusable 설정값 변경(edit text는 clear 호출 필요)
                holder.binding.finalPriceView.clearFocus()
            }
        }
    }
}
