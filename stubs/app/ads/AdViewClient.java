// Stand-in for the Google Mobile Ads SDK's internal ad view client (BaseAdView.client): no ad
// network here, so it only keeps what it was asked to do.
package app.ads;

public class AdViewClient {

  public final VideoController videoController = new VideoController();
  public InternalAdRequest lastRequest;
  public boolean paused;
  public boolean destroyed;

  public VideoController getVideoController() {
    return videoController;
  }

  public void destroy() {
    destroyed = true;
  }

  public void loadAd(InternalAdRequest request) {
    lastRequest = request;
  }

  public void pause() {
    paused = true;
  }

  public void resume() {
    paused = false;
  }
}
