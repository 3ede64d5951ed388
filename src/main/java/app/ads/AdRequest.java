package app.ads;

import Z2.f1_2;

public class AdRequest {
  public final f1_2 internalRequest;

  /**
   * Wraps the builder's config as it stands when build is called.
   */
  public AdRequest(AdRequestBuilder builder) {
    internalRequest = new f1_2(builder.requestConfig, null);
  }

  public final f1_2 getInternalRequest() {
    return internalRequest;
  }

  public static class Builder extends AdRequestBuilder {
    
    public AdRequest build() {
      return new AdRequest(this);
    }

    /**
     * Lets the inherited setters return this Builder for chaining.
     */
    @Override
    public Builder self() {
      return this;
    }
  }
}
