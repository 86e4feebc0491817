/*
 * Rebuilds a safe-parcel object from a Parcel. The object header gives its end position, then each
 * field header is read up to that end. The boolean of field 1 and up to two binders are kept, and
 * type chooses which class is built and how field 2 is read.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The CREATOR of the safe parcels: 12 reads a BooleanBinderParcel, 13 an AppEventParcelable.
 * Unknown field ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {

   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      // The returned end bounds the loop, so fields of whatever follows this object in the same
      // parcel are never consumed.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean enabled = false;
      IBinder listener = null;
      IBinder binder = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               enabled = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 2:
               // Field 2 is the binder for type 12 but the listener for any other type. For type
               // 12, a later field 3 overwrites the binder read here.
               if (type == 12) {
                  binder = SafeParcelReader.readIBinder(parcel, header);
               } else {
                  listener = SafeParcelReader.readIBinder(parcel, header);
               }
               break;
            case 3:
               binder = SafeParcelReader.readIBinder(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // The read fails if the fields did not end exactly at the header's end position.
      SafeParcelReader.ensureAtEnd(parcel, end);
      if (type == 12) {
         return new BooleanBinderParcel(enabled, binder);
      }
      // Every type other than 12 builds an AppEventParcelable, not only 13.
      return new AppEventParcelable(enabled, listener, binder);
   }

   @Override
   public Object[] newArray(int size) {
      // The array type follows the same rule, so type 12 gets BooleanBinderParcel arrays and any
      // other type gets AppEventParcelable.
      return type == 12 ? new BooleanBinderParcel[size] : new AppEventParcelable[size];
   }
}
