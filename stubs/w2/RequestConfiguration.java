package w2;

/**
 * Stand-in for the ad SDK's request configuration; -1 marks a value that is not set.
 */
public final class RequestConfiguration {

    public int a = -1;
    public int b = -1;
}
