/*
 * Binds a SummaryData row through the item_model layout. The Factory inflates the layout and
 * builds the holder. init stores the parent and its context, and registers the parent's adapter
 * only when that adapter is a CustomMultiItemAdapter. bindSummary sets only the layout's item
 * variable, so the layout gets no click listener from this holder.
 */
package app.discount.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.databinding.ItemModelBinding
import app.discount.data.SummaryData
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter

class SummaryViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) :
    BaseViewHolder(view), View.OnClickListener {
    /**
     * The cast throws unless create inflated item_model.
     */
    private val binding: ItemModelBinding = binding as ItemModelBinding

    init {
        setParent(parent)
        setContext(parent.context)

        // With any other adapter type, the custom adapter stays unset instead of a cast throwing.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        }

        initListeners()
        initBindings()
    }

    /** Init 바인딩 초기화  */
    private fun initBindings() {}
    private fun initListeners() {}

    //  Summary
    override fun bind(any: Any) {
        // Any value that is not a SummaryData throws here.
        bindSummary(any as SummaryData)
    }


    fun bindSummary(summary: SummaryData?) {
        binding.setVariable(BR.item, summary)
        // Applying the binding at once keeps a recycled row from showing stale data.
        binding.executePendingBindings()
    }


    override fun onClick(v: View) {
    }


    companion object Factory {
        /**
         * ViewHolder 생성
         * 설명 : ViewHolder 생성
         */
        fun create(parent: ViewGroup): SummaryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_model, parent, false)
            val view = binding.root
            return SummaryViewHolder(parent, view, binding)
        }
    }
}
