// Stand-in for the Google Mobile Ads SDK's internal request config: keeps the values
// AdRequestBuilder sets.
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequestConfig {

  public String requestAgent;
  public String contentUrl;
  public final Map<Class, Bundle> networkExtras = new HashMap<>();
  public final List<String> testDevices = new ArrayList<>();
  public boolean correlatorEnabled;
  public boolean nonPersonalized;

  public void setRequestAgent(String agent) {
    requestAgent = agent;
  }

  public void setContentUrl(String url) {
    contentUrl = url;
  }

  public void addNetworkExtras(Class adapter, Bundle extras) {
    networkExtras.put(adapter, extras);
  }

  public void addTestDevice(String device) {
    testDevices.add(device);
  }

  public void setCorrelatorEnabled(boolean enabled) {
    correlatorEnabled = enabled;
  }

  public void setNonPersonalized(boolean enabled) {
    nonPersonalized = enabled;
  }
}
