/*
 * Load outcome callback; subclasses must handle both failure with a LoadAdError and success.
 */
package app.ads;

public abstract class AdLoadCallback {

  public abstract void onFailure(LoadAdError loadAdError);

  public abstract void onSuccess(Object obj);
}
