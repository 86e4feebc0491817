package u2;

import android.os.Looper;

/**
 * Stand-in for the image loader's thread check.
 */
public final class n_2 {

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
