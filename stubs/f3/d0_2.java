/*
 * Writes ad messages to the Android log under the tag Ads.
 */
package f3;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class d0_2 {

    public static void e(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
