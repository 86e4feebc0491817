package ads;

import base.AdRequestBuilder;

/**
 * Stand-in for the ad SDK's ad request.
 */
public final class AdRequestData {

    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
