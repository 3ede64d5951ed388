// Stand-in for the Google Play services Preconditions (obfuscated n): a null check.
package x3;

public class n_2 {

  public static <T> T l(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }
}
