package app.ads;

import android.content.Context;

import x3.n_2;

public final class AdView extends BaseAdView {

  public AdView(Context context) {
    // The context goes to super before the null check below runs.
    super(context, 0);
    n_2.l(context, "Context cannot be null");
  }

  public final VideoController getVideoController() {
    return client.h();
  }
}
