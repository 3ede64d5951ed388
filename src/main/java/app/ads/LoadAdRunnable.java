/*
 * Loads the request's internal request into the view's client; an IllegalStateException is
 * reported under "BaseAdView.loadAd" through the view's context instead of being thrown, while
 * other exceptions propagate.
 */
package app.ads;

public final class LoadAdRunnable implements Runnable {
  public final BaseAdView adView;
  public final AdRequest request;

  public LoadAdRunnable(BaseAdView adView, AdRequest request) {
    this.adView = adView;
    this.request = request;
  }

  @Override
  public final void run() {
    try {
      adView.client.loadAd(request.internalRequest);
    } catch (IllegalStateException e) {
      AdErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.loadAd");
    }
  }
}
