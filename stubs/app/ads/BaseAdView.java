// Stand-in for the Google Mobile Ads SDK's BaseAdView: a FrameLayout holding the ad client.
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import Z2.k1_2;

public class BaseAdView extends FrameLayout {

  /** Not final, so a test can put in a client of its own. */
  public k1_2 client = new k1_2();

  public BaseAdView(Context context, int adType) {
    super(context);
  }
}
