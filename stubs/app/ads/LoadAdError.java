// Stand-in for the Google Mobile Ads SDK's LoadAdError: an AdError passed to onAdFailedToLoad.
package app.ads;

public class LoadAdError extends AdError {

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
