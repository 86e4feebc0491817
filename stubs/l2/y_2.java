package l2;

/**
 * Stand-in for a transformation of the image loader; kept with the options, not applied.
 */
public final class y_2 {
}
