/*
 * Concrete ad view over BaseAdView; a null context raises NullPointerException, and
 * getVideoController forwards to the inherited client.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;

public final class AdView extends BaseAdView {

  public AdView(Context context) {
    super(context, 0);
    Objects.requireNonNull(context, "Context cannot be null");
  }

  public final VideoController getVideoController() {
    return client.getVideoController();
  }
}
