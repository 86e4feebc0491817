package listeners;

/**
 * Stand-in for the consent SDK's success listener.
 */
public interface ResultListener {
}
