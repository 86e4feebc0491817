package w2;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner ad view.
 */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
