// Stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that keeps the asset views
// and the ad registered with it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

  private MediaView mediaView;
  private View headlineView;
  private View callToActionView;
  private View bodyView;
  private View iconView;
  private View advertiserView;
  private AdChoicesView adChoicesView;
  private View storeView;
  private View imageView;
  private NativeAd nativeAd;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  public void setAdChoicesView(AdChoicesView view) {
    adChoicesView = view;
  }

  public void setStoreView(View view) {
    storeView = view;
  }

  public void setImageView(View view) {
    imageView = view;
  }

  /**
   * Only stores the ad, unlike the SDK, which also registers it with the asset views for click and
   * impression tracking.
   */
  public void setNativeAd(NativeAd ad) {
    nativeAd = ad;
  }
}
