/*
 * Dialog button listener shared by MainActivity and MessageActivity through a HostActivityBase
 * field. The action chooses both the work and the subclass the activity is cast to. Action 0 opens
 * the store listing and then dismisses the dialog. Action 1 cancels it and finishes the task's
 * activities with finishAffinity. Any other action resets the chat in MessageActivity and starts
 * an interstitial load. An action that doesn't match the activity's real type throws
 * ClassCastException at the cast, so callers must pair them, as MessageClickListener does with
 * action 2.
 */
package app.evnenix.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvaza.popyellow.evnenix.MainActivity;
import com.torvaza.popyellow.evnenix.MessageActivity;

import common.HostActivityBase;

public final class MessageDialogListener implements DialogInterface.OnClickListener {

     public final int action;
     public final HostActivityBase activity;

     public MessageDialogListener(HostActivityBase activity, int action) {
          this.action = action;
          this.activity = activity;
     }

     @Override
     public void onClick(DialogInterface dialogInterface, int i) {
          switch (action) {
               case 0:
                    // Valid only when the listener was built with a MainActivity; actions 0 and 1
                    // both rely on this.
                    MainActivity mainActivity = (MainActivity) activity;
                    try {
                         // Falls back to the web listing when no app handles market: links; either
                         // way the dialog is dismissed afterwards.
                         mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                         mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                    }
                    dialogInterface.dismiss();
                    break;
               case 1:
                    mainActivity = (MainActivity) activity;
                    // cancel is used here, not dismiss, and the dialog is closed before
                    // finishAffinity finishes this activity and those below it that share its
                    // affinity.
                    dialogInterface.cancel();
                    mainActivity.finishAffinity();
                    break;
               default:
                    // Every action other than 0 and 1 needs a MessageActivity here.
                    MessageActivity messageActivity = (MessageActivity) activity;
                    // The dialog closes first. Then the chat returns to its starting state: all
                    // fifteen message frames are made visible and both sides of every discussion
                    // are hidden, so replies can be revealed again.
                    dialogInterface.dismiss();
                    messageActivity.messageFrame1.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame2.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame3.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame4.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame5.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame6.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame7.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame8.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame9.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame10.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame11.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame12.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame13.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame14.setVisibility(View.VISIBLE);
                    messageActivity.messageFrame15.setVisibility(View.VISIBLE);


                    // These male and female discussion views, numbered 1 to 15, are separate from
                    // the frames shown above; each is set to GONE, so none takes up layout space.
                    messageActivity.maleDiscussion1.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion1.setVisibility(View.GONE);
                    messageActivity.maleDiscussion2.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion2.setVisibility(View.GONE);
                    messageActivity.maleDiscussion3.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion3.setVisibility(View.GONE);
                    messageActivity.maleDiscussion4.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion4.setVisibility(View.GONE);
                    messageActivity.maleDiscussion5.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion5.setVisibility(View.GONE);
                    messageActivity.maleDiscussion6.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion6.setVisibility(View.GONE);
                    messageActivity.maleDiscussion7.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion7.setVisibility(View.GONE);
                    messageActivity.maleDiscussion8.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion8.setVisibility(View.GONE);
                    messageActivity.maleDiscussion9.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion9.setVisibility(View.GONE);
                    messageActivity.maleDiscussion10.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion10.setVisibility(View.GONE);
                    messageActivity.maleDiscussion11.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion11.setVisibility(View.GONE);
                    messageActivity.maleDiscussion12.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion12.setVisibility(View.GONE);
                    messageActivity.maleDiscussion13.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion13.setVisibility(View.GONE);
                    messageActivity.maleDiscussion14.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion14.setVisibility(View.GONE);
                    messageActivity.maleDiscussion15.setVisibility(View.GONE);
                    messageActivity.femaleDiscussion15.setVisibility(View.GONE);
                    // The interstitial load starts only after every view has been reset.
                    messageActivity.loadInterstitialAd();
                    break;
          }
     }
}
