// Stand-in for the Google Mobile Ads SDK's internal error reporter (obfuscated xo): logs the error
// under its tag and keeps the last one so a test can see it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class xo {

  public static String lastTag;
  public static Throwable lastError;

  private static final xo INSTANCE = new xo();

  public static xo c(Context context) {
    return INSTANCE;
  }

  public void a(Throwable error, String tag) {
    lastTag = tag;
    lastError = error;
    Log.w(tag, error);
  }
}
