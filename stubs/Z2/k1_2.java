// Stand-in for the Google Mobile Ads SDK's internal ad view client (BaseAdView.client): no ad
// network here, so it only keeps what it was asked to do.
package Z2;

import app.ads.VideoController;

public class k1_2 {

  public final VideoController videoController = new VideoController();
  public f1_2 lastRequest;
  public boolean paused;
  public boolean destroyed;

  public VideoController h() {
    return videoController;
  }

  public void k() {
    destroyed = true;
  }

  public void m(f1_2 request) {
    lastRequest = request;
  }

  public void n() {
    paused = true;
  }

  public void o() {
    paused = false;
  }
}
