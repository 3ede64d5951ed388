// Stand-in for the Google Mobile Ads SDK's AdLoader: no ad network here, every load fails
// through the AdListener, synchronously within loadAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.AdListener;
import app.ads.AdRequest;
import app.ads.LoadAdError;

public class AdLoader {

  private final AdListener adListener;

  AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    if (adListener != null) {
      // 3 is the SDK's "no fill" code.
      adListener.onAdFailedToLoad(
          new LoadAdError(3, "No ad network available", "com.google.android.gms.ads"));
    }
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
    }

    /**
     * The listener is ignored, unlike the SDK, which calls it with each loaded native ad; here no
     * ad ever loads.
     */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
