/*
 * A safe-parcelable pairing a boolean with a binder, written as tagged fields.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanBinderParcel extends AbstractSafeParcelable {
   /**
    * Readers rebuild instances through this creator, so its reading side must match the field tags
    * written below.
    */
   public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new ParcelCreator(12);
   public final boolean enabled;
   public final IBinder binder;

   public BooleanBinderParcel(boolean enabled, IBinder binder) {
      this.enabled = enabled;
      this.binder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns the start position that finishObjectHeader needs; the fields
      // between them are tagged 1 and 2.
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
      // With the trailing true, a null binder still produces field 2, written empty.
      SafeParcelWriter.writeIBinder(parcel, 2, this.binder, true);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
