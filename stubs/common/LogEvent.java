package common;

/**
 * Stand-in for the consent SDK's error.
 */
public final class LogEvent {

    public final int code;
    public final String message;

    public LogEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
