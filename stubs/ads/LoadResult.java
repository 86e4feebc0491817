package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.LoadError;

/**
 * Stand-in for the ad SDK's interstitial ad: no ad network is reached. A load with an empty ad
 * unit id fails through onError, any other succeeds; show reports the ad dismissed at once.
 */
public final class LoadResult {

    public final String adUnitId;
    public FullScreenCallback callback;

    public LoadResult(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestData request, LoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onError(new LoadError(1, "No ad unit id"));
            } else {
                callback.onSuccess(new LoadResult(adUnitId));
            }
        });
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
