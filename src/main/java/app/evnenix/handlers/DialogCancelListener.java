/*
 * Dialog button listener that cancels its dialog, whatever button index it receives.
 */
package app.evnenix.handlers;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
     @Override
     public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.cancel();
     }
}
