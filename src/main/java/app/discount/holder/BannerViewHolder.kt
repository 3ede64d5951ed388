/*
 * Supplies a RecyclerView row that hosts a native ad. The Factory inflates the banner layout and
 * builds the holder. Its init records the parent list, that list's context and its adapter, and
 * then calls setupBanner. setupBanner empties the ad container, adds a new full-width
 * NativeAdLayout and shows the placeholder. bind expects a String key, which bindBanner passes to
 * the layout together with this holder as listener.
 */
package app.discount.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdLayout
import app.base.BaseViewHolder
import app.databinding.BannerBinding
import app.callback.DataEventCallback
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter

class BannerViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener {

    private val binding: BannerBinding

    /** 기본 부터 설정  */
    //parent는 광역으로 담아둬 필요하면 사용
    init {
        // The cast throws if the binding is not a BannerBinding; create always passes one inflated
        // from the banner layout.
        this.binding = binding as BannerBinding
        setParent(parent)
        setContext(parent.context)
        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or either
        // cast throws. This step also has to follow setParent, which sets parentView.
        setCustomAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initListeners()
        initBindings()
        setupBanner() // 네이티브 광고 추가
    }

    /** Init 바인딩 초기화  */
    private fun initBindings() {}

    /** 리스너 초기화  */
    private fun initListeners() {}

    //배너 광고 설정 메서드
    fun setupBanner() {

        // 리스너가 들어간 네이티브 광고 레이아웃 추가
        binding.adContainer.removeAllViews()
        // context!! throws unless setContext has already run, so setupBanner must be called after
        // init has set the context. The earlier removeAllViews means that repeated calls still
        // leave a single ad.
        val nativeAdLayout = NativeAdLayout(context!!)
        nativeAdLayout.dataCallbackEvent = BannerDataCallback()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ) // 광고 사이즈에 따른 크기 설정
        params.gravity = Gravity.TOP
        binding.adContainer.addView(nativeAdLayout, params)
        // The placeholder is shown here, and nothing in this class hides it again.
        binding.placeholder.visibility = View.VISIBLE // 광고 로딩
    }

    override fun bind(any: Any) {
        // Any value that is not a String throws here.
        bindBanner(any as String)
    }

    /**
     * 바인딩 초기화
     * */
    fun bindBanner(bannerKey: String?) {
        binding.setVariable(BR.item, bannerKey)
        binding.setVariable(BR.listener, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {}

    // 광고 데이터 이벤트는 처리하지 않음
    class BannerDataCallback : DataEventCallback {
        /**
         * Every event from the ad layout is ignored.
         */
        override fun onDataEvent(data: HashMap<String, Any>?) {}
    }

    companion object Factory {
        /**
         * ViewHolder 생성
         * 설명 : ViewHolder 생성
         */
        fun create(parent: ViewGroup): BannerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.banner, parent, false)
            val view = binding.root
            return BannerViewHolder(parent, view, binding)
        }
    }
}
