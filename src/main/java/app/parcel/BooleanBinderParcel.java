package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelBase;

import config.AppConfig;

public final class BooleanBinderParcel extends SafeParcelBase {
   public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new androidx.activity.result.a_2(12);
   public final boolean enabled;
   public final IBinder binder;

   public BooleanBinderParcel(boolean enabled, IBinder binder) {
      this.enabled = enabled;
      this.binder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns the start position that finishObject needs; the fields between them
      // are tagged 1 and 2.
      int start = AppConfig.beginObject(parcel, 20293);
      AppConfig.writeBoolean(parcel, 1, this.enabled);
      AppConfig.writeBinder(parcel, 2, this.binder);
      AppConfig.finishObject(parcel, start);
   }
}
