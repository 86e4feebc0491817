package d4;

import android.app.Activity;

import common.LogEvent;

import f5.e_2;

import listeners.LogListener;
import listeners.ResultListener;

/**
 * Stand-in for the consent SDK's consent form. There is no consent service here, so every request
 * is reported as a failure.
 */
public final class t0_2 {

    public void a(Activity activity, e_2 params, ResultListener success, LogListener failure) {
        failure.logFailure(new LogEvent(2, "No consent service is available"));
    }

    public void reset() {
    }
}
