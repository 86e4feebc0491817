/*
 * Click listener for MessageActivity controls, with action picking the response. Actions 0 and 1
 * mark the call or video button activated and start an interstitial load. Action 2 shows an about
 * dialog and gives its feedback email view a new listener with action 5. Action 3 asks whether to
 * replay the chat, wiring Yes to MessageDialogListener action 2. Action 4 opens the store listing,
 * and any other value composes an email.
 */
package app.evnenix.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvaza.popyellow.evnenix.MessageActivity;
import com.torvaza.popyellow.evnenix.R;

public final class MessageClickListener implements View.OnClickListener {

     public final int action;
     public final MessageActivity activity;

     public MessageClickListener(MessageActivity activity, int action) {
          this.action = action;
          this.activity = activity;
     }

     @Override
     public void onClick(View view) {
          switch (action) {
               case 0:
                    // The activated state is set before loadInterstitialAd, so it is already in
                    // place when the load callback runs.
                    activity.call_button.setActivated(true);
                    activity.loadInterstitialAd();
                    break;
               case 1:
                    activity.video_button.setActivated(true);
                    activity.loadInterstitialAd();
                    break;
               case 2:
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    // Inflated with a null parent, so the inflater applies no parent layout params
                    // to the about_us root.
                    View customAlertDialogView = inflater.inflate(R.layout.about_us, null);
                    builder.setView(customAlertDialogView).setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The lookup is made on the inflated view, not the activity, because
                    // feedback_email lives in the dialog's own layout.
                    TextView feedback = customAlertDialogView.findViewById(R.id.feedback_email);
                    feedback.setOnClickListener(new MessageClickListener(activity, 5));
                    break;
               case 3:
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so only Yes or No close it. No cancels through DialogCancelListener.
                    dialogBuilder.setMessage("Do you want to Replay Chat ?").setCancelable(false).setPositiveButton("Yes", new MessageDialogListener(activity, 2)).setNegativeButton("No", new DialogCancelListener());
                    AlertDialog replayDialog = dialogBuilder.create();
                    replayDialog.show();
                    break;
               case 4:
                    try {
                         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    break;
               default:
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // EXTRA_EMAIL expects a String array, so the single address from
                    // R.string.Email is wrapped in one.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.Email)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                    // queryIntentActivities with flags 0 lists activities that accept this
                    // ACTION_SEND. With no match, a long toast is shown and no chooser opens.
                    boolean isIntentSafe = activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
                    if (isIntentSafe) {
                         activity.startActivity(Intent.createChooser(intent, ""));
                    } else {
                         Toast.makeText(activity.getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_LONG).show();
                    }
                    break;
          }
     }
}
