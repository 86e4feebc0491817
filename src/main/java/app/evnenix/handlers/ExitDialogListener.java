/*
 * Click listener for a view inside an exit dialog: it cancels the dialog, then finishes the
 * MainActivity and the activities below it in its task that share its affinity.
 */
package app.evnenix.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.torvaza.popyellow.evnenix.MainActivity;

public final class ExitDialogListener implements View.OnClickListener {

     public final MainActivity activity;

     public final AlertDialog dialog;

     public ExitDialogListener(MainActivity activity, AlertDialog dialog) {
          this.activity = activity;
          this.dialog = dialog;
     }

     @Override
     public void onClick(View view) {
          dialog.cancel();
          activity.finishAffinity();
     }
}
