package androidx.activity.result;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AppEventParcelable;
import app.parcel.BooleanBinderParcel;

/**
 * The CREATOR of the safe parcels: 12 reads a BooleanBinderParcel, 13 an AppEventParcelable,
 * from what the config.AppConfig writers wrote. Unknown field ids are skipped.
 */
public final class a_2 implements Parcelable.Creator {

   public final int type;

   public a_2(int type) {
      this.type = type;
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      int objectSize = readSize(parcel, parcel.readInt());
      int end = parcel.dataPosition() + objectSize;
      boolean enabled = false;
      IBinder listener = null;
      IBinder binder = null;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         int size = readSize(parcel, header);
         int next = parcel.dataPosition() + size;
         switch (header & 0xFFFF) {
            case 1:
               enabled = parcel.readInt() != 0;
               break;
            case 2:
               if (type == 12) {
                  binder = parcel.readStrongBinder();
               } else {
                  listener = parcel.readStrongBinder();
               }
               break;
            case 3:
               binder = parcel.readStrongBinder();
               break;
         }
         parcel.setDataPosition(next);
      }
      if (type == 12) {
         return new BooleanBinderParcel(enabled, binder);
      }
      return new AppEventParcelable(enabled, listener, binder);
   }

   private static int readSize(Parcel parcel, int header) {
      return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
   }

   @Override
   public Object[] newArray(int size) {
      return type == 12 ? new BooleanBinderParcel[size] : new AppEventParcelable[size];
   }
}
