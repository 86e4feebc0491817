package d3;

/**
 * Stand-in for the ad SDK's start-up manager as its client takes it.
 */
public final class c2_2 {

    public final d2_2 manager;

    public c2_2(d2_2 manager) {
        this.manager = manager;
    }
}
