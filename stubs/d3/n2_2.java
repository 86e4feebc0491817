package d3;

import w2.RequestConfiguration;

/**
 * Stand-in for the ad SDK's request configuration parcel.
 */
public final class n2_2 {

    public final RequestConfiguration configuration;

    public n2_2(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
