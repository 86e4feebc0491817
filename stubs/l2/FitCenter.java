package l2;

/**
 * Stand-in for the image loader's FitCenter transformation; kept with the options, not applied.
 */
public final class FitCenter {
}
