package app.ads;

import Z2.e1_2;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public abstract class AdRequestBuilder {

  public final e1_2 requestConfig = new e1_2();

  /**
   * The same r call that setRequestAgent makes, applied with a fixed string.
   */
  public AdRequestBuilder() {
    requestConfig.r("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public abstract AdRequestBuilder self();

  public AdRequestBuilder setContentUrl(String str) {
    requestConfig.p(str);
    return self();
  }

  /**
   * cls and bundle must both be non-null. The extra s call happens only for AdMobAdapter with
   * "_emulatorLiveAds" true; Bundle.getBoolean gives false when the key is absent.
   */
  public AdRequestBuilder addNetworkExtras(Class cls, Bundle bundle) {
    requestConfig.q(cls, bundle);
    if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
      requestConfig.s("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return self();
  }

  public final AdRequestBuilder setRequestAgent(String str) {
    requestConfig.r(str);
    return self();
  }

  public final AdRequestBuilder setCorrelatorEnabled(boolean z) {
    requestConfig.t(z);
    return self();
  }

  public final AdRequestBuilder setNonPersonalized(boolean z) {
    requestConfig.a(z);
    return self();
  }
}
