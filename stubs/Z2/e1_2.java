// Stand-in for the Google Mobile Ads SDK's internal request config (obfuscated e1): keeps the
// values AdRequestBuilder sets.
package Z2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e1_2 {

  public String requestAgent;
  public String contentUrl;
  public final Map<Class, Bundle> networkExtras = new HashMap<>();
  public final List<String> testDevices = new ArrayList<>();
  public boolean correlatorEnabled;
  public boolean nonPersonalized;

  public void r(String agent) {
    requestAgent = agent;
  }

  public void p(String url) {
    contentUrl = url;
  }

  public void q(Class adapter, Bundle extras) {
    networkExtras.put(adapter, extras);
  }

  public void s(String device) {
    testDevices.add(device);
  }

  public void t(boolean enabled) {
    correlatorEnabled = enabled;
  }

  public void a(boolean enabled) {
    nonPersonalized = enabled;
  }
}
