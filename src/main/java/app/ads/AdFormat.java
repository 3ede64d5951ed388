/*
 * Maps each ad format to a fixed integer code; no format uses 5.
 */
package app.ads;

public enum AdFormat {
  BANNER(0),
  INTERSTITIAL(1),
  REWARDED(2),
  REWARDED_INTERSTITIAL(3),
  NATIVE(4),
  
  APP_OPEN_AD(6);

  public final int value;

  private AdFormat(final int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static AdFormat fromValue(int value) {
    for (AdFormat format : AdFormat.values()) {
      if (format.getValue() == value) {
        return format;
      }
    }

    // Unmatched codes such as 5 or -1 return null.
    return null;
  }
}
