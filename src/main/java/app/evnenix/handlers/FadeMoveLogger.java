/*
 * Log listener that writes each reported failure as a warning under the FadeMove tag, as code then
 * message. A null event is skipped. The mode is stored, but both switch arms log the same way.
 */
package app.evnenix.handlers;

import android.util.Log;

import common.LogEvent;

import listeners.LogListener;

public final class FadeMoveLogger implements LogListener {

     public final int mode;

     public FadeMoveLogger(int mode) {
          this.mode = mode;
     }

     @Override
     public void logFailure(LogEvent event) {
          switch (mode) {
               case 0:
                    if (event != null) {
                         // Both fields go through %s, so a null code or message prints as "null"
                         // rather than throwing.
                         Log.w("FadeMove", String.format("%s: %s", event.code, event.message));
                    }
                    break;
               default:
                    if (event != null) {
                         Log.w("FadeMove", String.format("%s: %s", event.code, event.message));
                    }
                    break;
          }
     }
}
