// Stand-in for the Google Mobile Ads SDK's internal built request, wrapped by AdRequest.
package app.ads;

public class InternalAdRequest {

  public final AdRequestConfig config;
  public final Object extra;

  public InternalAdRequest(AdRequestConfig config, Object extra) {
    this.config = config;
    this.extra = extra;
  }
}
