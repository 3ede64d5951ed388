// Stand-in for the Google Mobile Ads SDK's internal error reporter: logs the error under its tag
// and keeps the last one so a test can see it.
package app.ads;

import android.content.Context;
import android.util.Log;

public class AdErrorReporter {

  public static String lastTag;
  public static Throwable lastError;

  private static final AdErrorReporter INSTANCE = new AdErrorReporter();

  public static AdErrorReporter getInstance(Context context) {
    return INSTANCE;
  }

  public void report(Throwable error, String tag) {
    lastTag = tag;
    lastError = error;
    Log.w(tag, error);
  }
}
