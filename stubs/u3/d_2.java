// Stand-in for the Google Mobile Ads SDK's internal signal flag (obfuscated d): a name and a default.
package u3;

public class d_2 {

  public final String name;
  public final long defaultValue;

  public d_2(String name, long defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }
}
