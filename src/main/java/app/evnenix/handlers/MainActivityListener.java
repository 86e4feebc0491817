/*
 * Pairs a MainActivity with a mode number as a ResultListener; it declares no methods, so it
 * relies on whatever ResultListener itself provides.
 */
package app.evnenix.handlers;

import com.torvaza.popyellow.evnenix.MainActivity;

import listeners.ResultListener;

public final class MainActivityListener implements ResultListener {

     public final int mode;
     public final MainActivity activity;

     public MainActivityListener(MainActivity activity, int mode) {
          this.mode = mode;
          this.activity = activity;
     }
}
