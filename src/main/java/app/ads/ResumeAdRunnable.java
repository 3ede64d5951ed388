package app.ads;

import com.google.android.gms.internal.ads.xo;

public final class ResumeAdRunnable implements Runnable {
  public final BaseAdView adView;

  public ResumeAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    // Only an IllegalStateException is caught and reported with the resume tag; other exceptions
    // propagate.
    try {
      adView.client.o();
    } catch (IllegalStateException e) {
      xo.c(adView.getContext()).a(e, "BaseAdView.resume");
    }
  }
}
