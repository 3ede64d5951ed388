/*
 * Holds an immutable ad error (code, message, domain and an optional cause) and converts it either
 * to an InternalAdError or to JSON. toString renders the JSON form indented by two spaces and
 * falls back to a fixed message if building the JSON fails.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {

  public final String domain;

  public final int code;

  public final String message;

  public final AdError cause;

  public AdError(int code, String message, String domain) {
    this(code, message, domain, null);
  }

  public AdError(int code, String message, String domain,
      AdError cause) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
  }

  public int getCode() {
    return code;
  }

  public String getDomain() {
    return domain;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Only one level of the cause chain carries over, because the nested InternalAdError gets null
   * as its own cause: A caused by B caused by C becomes A caused by B.
   */
  public final InternalAdError toInternalError() {
    AdError adError = this.cause;
    InternalAdError causeError = adError == null ? null : new InternalAdError(
        adError.code,
        adError.message,
        adError.domain,
        null,
        null);
    return new InternalAdError(
        this.code,
        this.message,
        this.domain,
        causeError,
        null);
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();

    json.put("Code", this.code);
    json.put("Message", this.message);
    json.put("Domain", this.domain);

    // A missing cause is written as the string "null", not JSON null; otherwise the recursive call
    // serializes the whole chain.
    if(this.cause == null) {
      json.put("Cause", "null");
    } else {
      json.put("Cause", this.cause.toJson());
    }

    return json;
  }

  @Override
  public String toString() {
    try {
      return toJson().toString(2);
    } catch(JSONException e) {
    }
    return "Error forming toString output.";
  }
}
