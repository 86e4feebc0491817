package base;

/**
 * Stand-in for the ad SDK's ad request builder.
 */
public final class AdRequestBuilder {

    public final int type;

    public AdRequestBuilder(int type) {
        this.type = type;
    }
}
