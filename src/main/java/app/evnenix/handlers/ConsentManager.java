/*
 * Once a shown interstitial is dismissed, this callback drops the screen's reference to the ad and
 * continues that screen's flow. The mode decides two things: which screen acts, and which
 * load-callback type callback is cast to. A callback that does not match its mode is accepted by
 * the constructor and fails with ClassCastException only at dismissal. Clearing interstitialAd
 * before continuing leaves each screen holding no ad once it has been dismissed.
 */
package app.evnenix.handlers;

import com.torvaza.popyellow.evnenix.CameracallActivity;
import com.torvaza.popyellow.evnenix.MainActivity;
import com.torvaza.popyellow.evnenix.MessageActivity;

import ads.FullScreenCallback;

/**
 * Full-screen callback of a shown interstitial. When the ad is dismissed, modes 6 and 7 clear the
 * camera screen's ad and finish it, 8 and 9 clear MainActivity's ad and open its pending screens,
 * and every other mode clears MessageActivity's ad and opens its pending calls.
 */
public final class ConsentManager extends FullScreenCallback {

     public final int mode;
     public final Object callback;

     public ConsentManager(Object callback, int mode) {
          this.mode = mode;
          this.callback = callback;
     }

     @Override
     public void onAdDismissed() {
          // Paired modes share one branch, and every unlisted mode, including any the code never
          // gives, falls to MessageActivity.
          switch (mode) {
               case 6:
               case 7:
                    CameracallActivity cameraActivity = ((CameraLoadCallback) callback).activity;
                    // The tests for the call and camera screens assert interstitialAd is null
                    // after dismissal, and this assignment is what makes it so.
                    cameraActivity.interstitialAd = null;
                    CameracallActivity.finishActivity(cameraActivity);
                    break;
               case 8:
               case 9:
                    MainActivity mainActivity = ((MainLoadCallback) callback).activity;
                    mainActivity.interstitialAd = null;
                    MainActivity.openPendingActivities(mainActivity);
                    break;
               default:
                    MessageActivity messageActivity = ((MessageLoadCallback) callback).activity;
                    messageActivity.interstitialAd = null;
                    MessageActivity.openPendingCalls(messageActivity);
                    break;
          }
     }
}
