package listeners;

import common.LogEvent;

/**
 * Stand-in for the consent SDK's failure listener.
 */
public interface LogListener {

    void logFailure(LogEvent event);
}
