/*
 * Pauses the view's client, reporting any IllegalStateException under "BaseAdView.pause" instead
 * of throwing it; other exception types propagate to the caller.
 */
package app.ads;

public final class PauseAdRunnable implements Runnable {
  public final BaseAdView adView;

  public PauseAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    try {
      adView.client.pause();
    } catch (IllegalStateException e) {
      AdErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.pause");
    }
  }
}
