/*
 * A plain holder of progress and mode fields with a target object, built fresh, around a target,
 * or as a copy of another instance.
 */
package app.parcel;

import com.google.android.gms.internal.ads.mi1;

import app.state.TargetValue;

public final class MutableState {

   public boolean done;
   public int position;
   public int total;
   public boolean active;
   public int mode;
   public Object target;
   public boolean ready;

   public final void advance(int step) {
      // done becomes true when step is 1, or when step is 0 and done was already true. Any other
      // step, such as 2 (which gives 2 or 3), sets it false.
      done = ((done ? 1 : 0) | step) == 1;
      position = position + step;
   }

   public MutableState() {
      done = false;
      position = -1;
      total = 0;
      active = false;
      mode = 1;
      ready = false;
   }

   /**
    * Only target is set; the other fields keep Java defaults, so position is 0 and mode 0 rather
    * than -1 and 1.
    */
   public MutableState(mi1 cp) {
      target = cp;
   }

   public MutableState(MutableState origin) {
      done = origin.done;
      position = origin.position;
      total = origin.total;
      active = origin.active;
      mode = origin.mode;
      // The copy requires origin.target to be null or a TargetValue.
      target = origin.target != null ? (TargetValue) origin.target : null;
      ready = origin.ready;
   }
}
