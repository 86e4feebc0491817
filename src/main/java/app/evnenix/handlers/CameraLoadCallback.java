/*
 * Handles the result of an interstitial load for CameracallActivity. On success the ad is stored
 * on the activity, shown, and given a ConsentManager callback numbered 6 for mode 0 or 7
 * otherwise. On failure the stored ad is cleared and the activity is ended through
 * CameracallActivity.finishActivity. Apart from that number, every switch arm does the same work.
 */
package app.evnenix.handlers;

import com.torvaza.popyellow.evnenix.CameracallActivity;

import adcore.LoadError;
import ads.LoadCallbackBase;
import ads.LoadResult;

public final class CameraLoadCallback extends LoadCallbackBase {

     public final int mode;
     public final CameracallActivity activity;

     public CameraLoadCallback(CameracallActivity activity, int mode) {
          this.mode = mode;
          this.activity = activity;
     }

     /**
      * The ad goes into activity.interstitialAd before show because setCallback is then called
      * through that field, not the parameter; the callback is attached only after show has been
      * called.
      */
     public void attach(final LoadResult interstitialAd) {
          switch (mode) {
               case 0:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 6));
                    break;
               default:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 7));
                    break;
          }
     }

     /**
      * The stored ad is cleared first, so finishActivity runs with no ad on the activity; no retry
      * is attempted.
      */
     @Override
     public void onError(LoadError loadAdError) {
          switch (mode) {
               case 0:
                    activity.interstitialAd = null;
                    CameracallActivity.finishActivity(activity);
                    break;
               default:
                    activity.interstitialAd = null;
                    CameracallActivity.finishActivity(activity);
                    break;
          }
     }

     /**
      * The loaded object is cast to LoadResult; any other type throws ClassCastException before
      * attach runs.
      */
     @Override
     public void onSuccess(Object interstitialAd) {
          switch (mode) {
               case 0:
                    attach((LoadResult) interstitialAd);
                    break;
               default:
                    attach((LoadResult) interstitialAd);
                    break;
          }
     }
}
