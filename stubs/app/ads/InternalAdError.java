// Stand-in for the Google Mobile Ads SDK's internal ad error parcel, made by AdError.toInternalError.
package app.ads;

public class InternalAdError {

  public final int code;
  public final String message;
  public final String domain;
  public final InternalAdError cause;
  public final Object extra;

  public InternalAdError(int code, String message, String domain, InternalAdError cause, Object extra) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
    this.extra = extra;
  }
}
