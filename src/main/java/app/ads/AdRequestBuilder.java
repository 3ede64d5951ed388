package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public abstract class AdRequestBuilder {

  public final AdRequestConfig requestConfig = new AdRequestConfig();

  /**
   * The same call that setRequestAgent makes, applied with a fixed string.
   */
  public AdRequestBuilder() {
    requestConfig.setRequestAgent("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public abstract AdRequestBuilder self();

  public AdRequestBuilder setContentUrl(String str) {
    requestConfig.setContentUrl(str);
    return self();
  }

  /**
   * cls and bundle must both be non-null. The test device is added only for AdMobAdapter with
   * "_emulatorLiveAds" true; Bundle.getBoolean gives false when the key is absent.
   */
  public AdRequestBuilder addNetworkExtras(Class cls, Bundle bundle) {
    requestConfig.addNetworkExtras(cls, bundle);
    if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
      requestConfig.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return self();
  }

  public final AdRequestBuilder setRequestAgent(String str) {
    requestConfig.setRequestAgent(str);
    return self();
  }

  public final AdRequestBuilder setCorrelatorEnabled(boolean z) {
    requestConfig.setCorrelatorEnabled(z);
    return self();
  }

  public final AdRequestBuilder setNonPersonalized(boolean z) {
    requestConfig.setNonPersonalized(z);
    return self();
  }
}
