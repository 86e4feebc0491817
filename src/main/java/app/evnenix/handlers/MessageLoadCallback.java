/*
 * Receives interstitial load results for MessageActivity. Success stores and shows the ad and
 * attaches a ConsentManager. Failure clears the stored ad and hands control to
 * MessageActivity.openPendingCalls, so the flow carries on without an ad. onError and onSuccess do
 * the same work for every mode.
 */
package app.evnenix.handlers;

import com.torvaza.popyellow.evnenix.MessageActivity;

import adcore.LoadError;
import ads.LoadCallbackBase;
import ads.LoadResult;

/**
 * Interstitial load callback for MessageActivity, which keeps the ad in interstitialAd. The mode
 * only changes the ConsentManager number.
 */
public final class MessageLoadCallback extends LoadCallbackBase {

     /**
      * Mode 0 selects ConsentManager 10 in attach; any other value selects 11.
      */
     public final int mode;
     public final MessageActivity activity;

     public MessageLoadCallback(MessageActivity activity, int mode) {
          this.mode = mode;
          this.activity = activity;
     }

     /**
      * interstitialAd is assigned before show because setCallback is called through interstitialAd,
      * not through the parameter.
      */
     public void attach(final LoadResult interstitialAd) {
          switch (mode) {
               case 0:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 10));
                    break;
               default:
                    activity.interstitialAd = interstitialAd;
                    interstitialAd.show(activity);
                    activity.interstitialAd.setCallback(new ConsentManager(this, 11));
                    break;
          }
     }

     /**
      * interstitialAd is nulled before openPendingCalls, so that method runs with no ad stored on
      * the activity.
      */
     @Override
     public void onError(LoadError loadAdError) {
          switch (mode) {
               case 0:
                    activity.interstitialAd = null;
                    MessageActivity.openPendingCalls(activity);
                    break;
               default:
                    activity.interstitialAd = null;
                    MessageActivity.openPendingCalls(activity);
                    break;
          }
     }

     /**
      * The cast assumes the loader passes a LoadResult; anything else throws ClassCastException
      * before attach runs.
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
