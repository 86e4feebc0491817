package w2;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner size: a(context, width) gives an adaptive size of that width.
 */
public final class AdSize {

    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width);
    }
}
