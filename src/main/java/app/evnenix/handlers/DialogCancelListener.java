package app.evnenix.handlers;

import android.content.DialogInterface;

import com.torvaza.popyellow.evnenix.MessageActivity;

/**
 * Shared "No" button handler. It only cancels the dialog and leaves activity state unchanged.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
     @Override
     public void onClick(DialogInterface dialogInterface, int i) {
          int DEFAULT_TYPE = MessageActivity.DEFAULT_TYPE;
          dialogInterface.cancel();
     }
}
