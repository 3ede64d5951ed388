package app.ads;

import com.google.android.gms.internal.ads.xo;

public final class DestroyAdRunnable implements Runnable {
  public final BaseAdView adView;

  public DestroyAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    // An IllegalStateException is reported under the destroy tag instead of being thrown from run.
    try {
      adView.client.k();
    } catch (IllegalStateException e) {
      xo.c(adView.getContext()).a(e, "BaseAdView.destroy");
    }
  }
}
