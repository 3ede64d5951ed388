// Stand-in for the Google Mobile Ads SDK's internal signal flag: a name and a default.
package app.ads;

public class AdSignal {

  public final String name;
  public final long defaultValue;

  public AdSignal(String name, long defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }
}
