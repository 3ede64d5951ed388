/*
 * Ad lifecycle callbacks with empty default bodies, so subclasses override only the events they
 * need.
 */
package app.ads;

public abstract class AdListener {

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  public void onAdOpened() {
  }

  public void onAdLoaded() {
  }

  public void onAdClicked() {
  }

  public void onAdImpression() {
  }

  public void onAdSwipeGestureClicked() {
  }
}
