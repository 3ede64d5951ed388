/*
 * Builds an InternalAdRequest from a builder's request configuration; Builder.self returns the
 * same instance, so the inherited setters chain on it.
 */
package app.ads;

public class AdRequest {
  public final InternalAdRequest internalRequest;

  public AdRequest(AdRequestBuilder builder) {
    internalRequest = new InternalAdRequest(builder.requestConfig, null);
  }

  public final InternalAdRequest getInternalRequest() {
    return internalRequest;
  }

  public static class Builder extends AdRequestBuilder {
    
    public AdRequest build() {
      return new AdRequest(this);
    }

    @Override
    public Builder self() {
      return this;
    }
  }
}
