/*
 * A safe-parcelable carrying an enabled flag, an app-event listener and a second binder. The
 * constructor turns the raw listener binder into a RemoteInterface, preferring a same-process
 * object returned by queryLocalInterface over a RemoteProxy wrapper. writeToParcel unwraps it back
 * to its binder. The three values are written as fields 1, 2 and 3.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.binder.RemoteInterface;
import app.binder.RemoteProxy;

public final class AppEventParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AppEventParcelable> CREATOR = new ParcelCreator(13);
   public final boolean enabled;
   public final RemoteInterface listener;
   public final IBinder binder;

   public AppEventParcelable(boolean enabled, IBinder listener, IBinder binder) {
      this.enabled = enabled;
      RemoteInterface appListenerInterface = null;
      if (listener != null) {
         // Returns a local object only when the binder lives in this process under this
         // descriptor; otherwise the binder is wrapped in a proxy.
         IInterface iface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
         if (iface instanceof RemoteInterface) {
            appListenerInterface = (RemoteInterface) iface;
         } else {
            appListenerInterface = new RemoteProxy(listener);
         }
      }
      // Stays null when no listener binder was given.
      this.listener = appListenerInterface;
      this.binder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
      IInterface iface = this.listener;
      // A null listener is written as a null binder.
      IBinder listenerBinder = (iface != null) ? iface.asBinder() : null;
      // The trailing true writes a null binder as an explicit empty field rather than omitting
      // field 2.
      SafeParcelWriter.writeIBinder(parcel, 2, listenerBinder, true);
      SafeParcelWriter.writeIBinder(parcel, 3, this.binder, true);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
