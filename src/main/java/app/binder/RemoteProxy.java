/*
 * Wraps an IBinder so a caller can send a Binder transaction and get back the reply Parcel, with
 * any exception the remote side wrote into the reply rethrown here.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {
   public final IBinder remote;

   public RemoteProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * The data Parcel is always recycled. On success the caller owns the returned reply and must
    * recycle it; on failure the reply is recycled before the exception propagates.
    */
   public final Parcel transactParcel(Parcel data, int method) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(method, data, reply, 0);
         reply.readException();
      } catch (RemoteException | RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
