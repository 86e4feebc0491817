package app.state;

/**
 * The type a MutableState's target holds.
 */
public interface TargetValue {
}
