package app.ads;

import com.google.android.gms.internal.ads.xo;

public final class PauseAdRunnable implements Runnable {
  public final BaseAdView adView;

  public PauseAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    // An IllegalStateException is reported under the pause tag; other exceptions still propagate.
    try {
      adView.client.n();
    } catch (IllegalStateException e) {
      xo.c(adView.getContext()).a(e, "BaseAdView.pause");
    }
  }
}
