package app.ads;

import com.google.android.gms.internal.ads.xo;

public final class LoadAdRunnable implements Runnable {
  public final BaseAdView adView;
  public final AdRequest request;

  public LoadAdRunnable(BaseAdView adView, AdRequest request) {
    this.adView = adView;
    this.request = request;
  }

  @Override
  public final void run() {
    // The request must not be null, because its internal request is read directly. An
    // IllegalStateException is reported under the loadAd tag.
    try {
      adView.client.m(request.internalRequest);
    } catch (IllegalStateException e) {
      xo.c(adView.getContext()).a(e, "BaseAdView.loadAd");
    }
  }
}
