// Stand-in for the Google Mobile Ads SDK's BaseAdView: a FrameLayout holding the ad client.
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

  /** Not final, so a test can put in a client of its own. */
  public AdViewClient client = new AdViewClient();

  public BaseAdView(Context context, int adType) {
    super(context);
  }
}
