// Stand-in for the Google Mobile Ads SDK's internal ad error parcel (obfuscated W0).
package Z2;

public class W0_2 {

  public final int code;
  public final String message;
  public final String domain;
  public final W0_2 cause;
  public final Object extra;

  public W0_2(int code, String message, String domain, W0_2 cause, Object extra) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
    this.extra = extra;
  }
}
