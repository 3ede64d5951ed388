/*
 * Binds an InfoData row of a RecyclerView through the item_info layout. The Factory inflates the
 * layout and builds the holder. init stores the parent and its context, and registers the parent's
 * adapter only when that adapter is a CustomMultiItemAdapter. bindInfo hands the data and this
 * holder to the layout's item and listener variables and applies them at once.
 */
package app.discount.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.databinding.InfoBinding
import app.discount.data.InfoData
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import app.log.Logger

class InfoViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) : BaseViewHolder(view),
    View.OnClickListener {

    /**
     * The cast throws unless create inflated item_info.
     */
    private val binding: InfoBinding = binding as InfoBinding

    /** 기본 부터 설정  */
    //parent는 광역으로 담아둬 필요하면 사용
    init {
        setParent(parent)
        setContext(parent.context)

        // The is check lets this row sit under any adapter; with another adapter type, the custom
        // adapter simply stays unset.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)

        initListeners()

        initBindings()
    }

    /** Init 바인딩 초기화  */
    private fun initBindings() {}

    /** 리스너 초기화  */
    private fun initListeners() {}

    //  Info
    override fun bind(any: Any) {
        // Any value that is not an InfoData throws here.
        bindInfo(any as InfoData?)
    }

    /**
     * 바인딩 초기화
     * */
    fun bindInfo(infoData: InfoData?) {
        binding.setVariable(BR.item, infoData)
        binding.setVariable(BR.listener, this)
        // executePendingBindings applies the values now rather than on the next frame, so a
        // recycled row never shows the previous item's data.
        binding.executePendingBindings()

        Logger.log(null)

        if (!TextUtils.isEmpty(null)) {
            null == "0"
        }

    }

    //region 클릭 버튼

    /**
     * 클릭
     * @param view
     */
    fun onInfoClick(view: View) {}

    //endregion
    override fun onClick(v: View) {}

    companion object Factory {
        /**
         * ViewHolder 생성
         * 설명 : ViewHolder 생성
         */
        fun create(parent: ViewGroup): InfoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_info, parent, false)
            val view = binding.root
            return InfoViewHolder(parent, view, binding)
        }
    }
}
