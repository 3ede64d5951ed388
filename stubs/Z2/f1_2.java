// Stand-in for the Google Mobile Ads SDK's internal built request (obfuscated f1).
package Z2;

public class f1_2 {

  public final e1_2 config;
  public final Object extra;

  public f1_2(e1_2 config, Object extra) {
    this.config = config;
    this.extra = extra;
  }
}
