/*
 * Calls destroy on the view's client and reports an IllegalStateException under
 * "BaseAdView.destroy" instead of throwing it; other exceptions still propagate.
 */
package app.ads;

public final class DestroyAdRunnable implements Runnable {
  public final BaseAdView adView;

  public DestroyAdRunnable(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    try {
      adView.client.destroy();
    } catch (IllegalStateException e) {
      AdErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.destroy");
    }
  }
}
