// Stand-in for the Google Mobile Ads SDK's NativeAdOptions: holds the AdChoices placement.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

  public final int adChoicesPlacement;

  NativeAdOptions(int adChoicesPlacement) {
    this.adChoicesPlacement = adChoicesPlacement;
  }

  public static class Builder {
    private int adChoicesPlacement;

    public Builder setAdChoicesPlacement(int placement) {
      this.adChoicesPlacement = placement;
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions(adChoicesPlacement);
    }
  }
}
