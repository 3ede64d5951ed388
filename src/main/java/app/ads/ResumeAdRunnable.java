/*
 * Resumes the view's client, reporting any IllegalStateException under "BaseAdView.resume" instead
 * of throwing it; other exception types propagate to the caller.
 */
package app.ads;

public final class ResumeAdRunnable implements Runnable {
  public final BaseAdView adView;

  public ResumeAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    try {
      adView.client.resume();
    } catch (IllegalStateException e) {
      AdErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.resume");
    }
  }
}
