/*
 * Interstitial load callback for MainActivity. A loaded ad is stored on the activity, shown, and
 * given a ConsentManager numbered 8 for mode 0 or 9 otherwise. On failure the path depends on
 * AppConfig.secondaryId. A non-empty id resets the activity's consent form and requests consent
 * again. An empty one goes straight to MainActivity.openPendingActivities. Both failure paths
 * clear the stored ad.
 */
package app.evnenix.handlers;

import com.torvaza.popyellow.evnenix.MainActivity;

import adcore.LoadError;
import ads.LoadCallbackBase;
import ads.LoadResult;
import config.AppConfig;

public final class MainLoadCallback extends LoadCallbackBase {

     public final int mode;
     public final MainActivity activity;

     public MainLoadCallback(MainActivity activity, int mode) {
          this.mode = mode;
          this.activity = activity;
     }

     /**
      * The ad must be in activity.interstitialAd before setCallback, because the callback is
      * attached through that field after show has been called.
      */
     public void attach(final LoadResult interstitialAd) {
          switch (mode) {
               case 0:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 8));
                    break;
               default:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 9));
                    break;
          }
     }

     /**
      * reset is called before requestConsent. interstitialAd is nulled only after requestConsent
      * returns, so anything requestConsent runs synchronously still sees the previous value.
      */
     @Override
     public void onError(LoadError loadAdError) {
          switch (mode) {
               case 0:
                    // isEmpty throws on null, so AppConfig must always supply a string here.
                    if (!AppConfig.secondaryId.isEmpty()) {
                         activity.consentForm.reset();
                         activity.requestConsent();
                         activity.interstitialAd = null;
                    } else {
                         activity.interstitialAd = null;
                         MainActivity.openPendingActivities(activity);
                    }
                    break;
               default:
                    if (!AppConfig.secondaryId.isEmpty()) {
                         activity.consentForm.reset();
                         activity.requestConsent();
                         activity.interstitialAd = null;
                    } else {
                         activity.interstitialAd = null;
                         MainActivity.openPendingActivities(activity);
                    }
                    break;
          }
     }

     /**
      * The cast assumes the loader passes a LoadResult; any other object throws ClassCastException
      * before attach.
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
