// Stand-in for the Google Mobile Ads SDK's NativeAd: only the assets the app reads.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {

  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract Image getIcon();

  public abstract static class Image {
    public abstract Uri getUri();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
