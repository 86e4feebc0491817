package app.safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {

   @Override
   public int describeContents() {
      return 0;
   }
}
