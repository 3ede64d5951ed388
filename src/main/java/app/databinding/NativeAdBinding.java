/*
 * Holds typed references to the views of a native ad layout: the Mobile Ads SDK's ad, media and
 * ad-choices views, the text views for the ad's fields, two images, a call-to-action button, a
 * progress bar, and the layouts that group them. The root is bottomLayout. It also declares one
 * variable, nativeAd, which the subclass setter assigns. The view references are fixed at
 * construction and exposed as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.nativead.NativeAdLayout;

public abstract class NativeAdBinding extends ViewDataBinding {
  public final AdChoicesView adChoicesView;

  public final TextView headlineView;

  public final TextView bodyView;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final Button callToActionButton;

  public final LinearLayout footerLayout;

  public final NativeAdView nativeAdView;

  public final MediaView mediaView;

  public final TextView adPriceView;

  public final TextView adStoreView;

  public final RelativeLayout topLayout;

  public final ImageView iconImage;

  public final RelativeLayout bottomLayout;

  /**
   * Field names do not always match their layout ids. This one is read from the inputLayout id,
   * and bottomLayout is the root view.
   */
  public final LinearLayout rootLayout;

  /**
   * Assigned only by setNativeAd in the subclass. No binding pass in the subclass reads it.
   */
  public NativeAdLayout nativeAd;

  public NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdChoicesView adChoicesView, TextView headlineView, TextView bodyView, ImageView iconView,
      ProgressBar progressBar, ConstraintLayout contentLayout, Button callToActionButton,
      LinearLayout footerLayout, NativeAdView nativeAdView, MediaView mediaView,
      TextView adPriceView, TextView adStoreView, RelativeLayout topLayout, ImageView iconImage,
      RelativeLayout bottomLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoicesView = adChoicesView;
    this.headlineView = headlineView;
    this.bodyView = bodyView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.callToActionButton = callToActionButton;
    this.footerLayout = footerLayout;
    this.nativeAdView = nativeAdView;
    this.mediaView = mediaView;
    this.adPriceView = adPriceView;
    this.adStoreView = adStoreView;
    this.topLayout = topLayout;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
  }
}
