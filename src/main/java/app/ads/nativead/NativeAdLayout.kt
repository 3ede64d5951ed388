/*
 * Shows one native ad in a data-binding layout, either reusing the ad kept in
 * ActivityHolder.nativeAd or requesting a new one. Construction inflates the layout, registers the
 * asset views through bindAdViews, then calls loadAd. loadAd uses the request time saved through
 * CommonUtils to choose between requesting and reusing, and both paths end in bindNativeAd, which
 * fills the views and attaches the ad last. The cached ad and its timestamp are shared by every
 * instance, so one instance's load decides whether the next one reuses it.
 */
package app.ads.nativead

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.callback.DataEventCallback
import app.databinding.NativeAdBinding
import app.log.Logger
import app.manager.ActivityHolder
import app.util.ViewUtils
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.bumptech.glide.Glide
import app.ads.AdListener
import com.google.android.gms.ads.AdLoader
import app.ads.AdRequest
import app.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import common.utils.CommonUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop

open class NativeAdLayout(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: NativeAdBinding? = null
        private set
    /**
     * Called with a null payload only when a new ad finishes loading; reusing the cached ad never
     * calls it.
     */
    var dataCallbackEvent: DataEventCallback? = null

    init {
        initView(context)
    }
    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.native_ad, this, true)
        binding?.setVariable(BR.nativeAd, this)
        // Registration runs before loadAd because loadAd can bind the cached ad synchronously, and
        // bindNativeAd expects the views to be registered before setNativeAd.
        bindAdViews()
        loadAd(context)
    }

    fun loadAd(context: Context) {
        val existingNativeAd = ActivityHolder.nativeAd
        // The saved time is read only when a cached ad exists, so with no cached ad this is 0 and
        // a request is forced.
        val mLastNativeAdLoadMillis =
            if (existingNativeAd != null) {
                CommonUtils
                    .getLong(
                        context,
                        "ADMOB_NATIVE_AD_REQUEST_TIME",
                        0L
                    )
            } else {
                0L
            }
        // A new ad is requested when more than 300000 ms (five minutes) have passed since the last
        // successful load. For example, with a saved time of 1,000,000 and now at 1,200,000, the
        // gap is 200,000 and the cached ad is rebound; at 1,400,000 the gap is 400,000 and a new
        // request is made.
        val shouldLoadAd =
            if (mLastNativeAdLoadMillis == 0L) {
                true
            } else {
                val lastLoadMillis =
                    System.currentTimeMillis() - mLastNativeAdLoadMillis
                lastLoadMillis > 300000L
            }

        val nativeAdOptions =
            NativeAdOptions.Builder().setAdChoicesPlacement(1)
                .build()
        val adUnitId =
            CommonUtils
                .getString(context, "admob_native_ad_unitId")
        val adLoader =
            AdLoader.Builder(context, adUnitId)
                .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        Logger
                            .debug("AdLoader onUnifiedNativeAdLoaded")
                        // The new ad replaces the shared cached one, so other instances created
                        // within five minutes reuse it.
                        ActivityHolder.nativeAd = nativeAd
                        bindNativeAd(nativeAd)
                        dataCallbackEvent?.onDataEvent(null)
                        // The time is written only on success, so a failed request does not start
                        // a new five-minute window.
                        CommonUtils
                            .putLong(
                                context,
                                "ADMOB_NATIVE_AD_REQUEST_TIME",
                                System.currentTimeMillis()
                            )
                    }
                })
                .withAdListener(
                    object : AdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Logger
                                .error(
                                    "AdLoader onAdFailedToLoad errorCode: " +
                                            loadAdError.code
                                )

                            binding?.bottomLayout?.visibility = GONE
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                        }

                        override fun onAdOpened() {
                            super.onAdOpened()
                        }
                    })
                .withNativeAdOptions(nativeAdOptions)
                .build()

        if (shouldLoadAd) {
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // The assertion holds because this branch needs a non-zero saved time, and that time
            // is only read when the cached ad is non-null.
            bindNativeAd(existingNativeAd!!)
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // Without a native ad view there is nothing to attach the ad to, so the ad area is hidden
        // and nothing is filled in.
        if (ViewUtils.isNullView(binding?.nativeAdView)) {
            binding?.bottomLayout?.visibility = GONE
            return
        }
        binding?.bottomLayout?.visibility = VISIBLE
        binding?.progressBar?.visibility = GONE
        binding?.nativeAdView?.setVisibility(VISIBLE)
        binding?.adPriceView?.setText(nativeAd.headline)

        if (nativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the body's space in the layout when the ad has no
            // body text.
            binding?.bodyView?.setVisibility(View.INVISIBLE)
        } else {
            binding?.bodyView?.setVisibility(VISIBLE)
            binding?.bodyView?.setText(nativeAd.body)
        }
        if (nativeAd.callToAction == null) {
            binding?.callToActionButton?.text = ""
        } else {
            binding?.callToActionButton?.text = nativeAd.callToAction
        }
        // Glide
        if ((context is Activity)) {
            // Icon loading is skipped when the context is not an Activity, or when the activity is
            // finishing or destroyed, because Glide does not start loads for a destroyed activity.
            val activity = context as Activity
            if (!activity.isDestroyed && !activity.isFinishing) {
                if (context != null) {
                    // Clears any earlier icon load on this view, so an older request cannot finish
                    // over the new icon.
                    Glide.with(context)
                        .clear(binding?.iconImage!!)
                }

                // The remote icon is cropped to a circle and cached on disk, with profile_default
                // shown while loading and on error. A request scaled to 0.4 is passed as its
                // thumbnail.
                if (nativeAd.icon != null && nativeAd.icon?.uri != null) {
                    Logger.debug("nativeAd uri : " + (nativeAd.icon?.uri?.toString()))

                    // This request is built with a 0.4 size multiplier and passed to thumbnail.
                    val drawableRequestBuilder =  Glide.with(context)
                        .asDrawable().sizeMultiplier(/* sizeMultiplier= */ 0.4f)

                    val requestBuilder = Glide.with(context)
                        .load(nativeAd.icon?.uri?.toString()).placeholder(R.drawable.profile_default)
                        .error(R.drawable.profile_default)
                        .transform(CircleCrop()).thumbnail(drawableRequestBuilder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                    requestBuilder.into(binding?.iconImage!!)
                } else {
                    // Without an icon URI, the default drawable itself is loaded with the same
                    // circle crop.
                    val drawableRequestBuilder =  Glide.with(context)
                        .asDrawable().sizeMultiplier(/* sizeMultiplier= */ 0.4f)

                    val requestBuilder = Glide.with(context)
                        .load(R.drawable.profile_default)
                        .placeholder(R.drawable.profile_default)
                        .error(R.drawable.profile_default)
                        .transform(CircleCrop()).thumbnail(drawableRequestBuilder)

                    requestBuilder.into(binding?.iconImage!!)
                }

            }
        }
        binding?.adStoreView?.setText("AD")
        binding?.nativeAdView?.setNativeAd(nativeAd)
    }


    /**
     * Assigns each asset role to a child view: the headline goes to adPriceView, the advertiser to
     * headlineView, the icon to iconImage and the image to iconView. bindNativeAd must fill those
     * same views.
     */
    private fun bindAdViews() {
        binding?.nativeAdView?.setMediaView(binding?.mediaView)
        binding?.nativeAdView?.setHeadlineView(binding?.adPriceView)
        binding?.nativeAdView?.setCallToActionView(binding?.callToActionButton)
        binding?.nativeAdView?.setBodyView(binding?.bodyView)
        binding?.nativeAdView?.setIconView(binding?.iconImage)
        binding?.nativeAdView?.setAdvertiserView(binding?.headlineView)

        binding?.nativeAdView?.setAdChoicesView(binding?.adChoicesView)
        binding?.nativeAdView?.setStoreView(binding?.adStoreView)
        binding?.nativeAdView?.setImageView(binding?.iconView)
    }



}
