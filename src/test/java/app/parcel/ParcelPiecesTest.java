/*
 * Checks the parcel, binder, pooled-stream and state pieces under Robolectric, each through one
 * round trip or small scenario with exact expected values.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.binder.RemoteInterface;
import app.binder.RemoteProxy;
import app.network.PooledByteStream;

import com.android.volley.toolbox.ByteArrayPool;
import com.google.android.gms.internal.ads.mi1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelPiecesTest {

    /**
     * The descriptor LocalListener attaches. A binder carrying it resolves back to the same Java
     * object within this process.
     */
    static final String LISTENER = "com.google.android.gms.ads.internal.client.IAppEventListener";

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start rather than the
     * end, and recycles the parcel. The copy must therefore not refer to the parcel afterwards.
     */
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A listener living in this process: its binder answers with the listener itself. */
    static final class LocalListener extends Binder implements RemoteInterface {
        LocalListener() {
            attachInterface(this, LISTENER);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void booleanBinderParcelComesBackWithItsValues() {
        Binder binder = new Binder();
        BooleanBinderParcel copy = roundTrip(new BooleanBinderParcel(true, binder), BooleanBinderParcel.CREATOR);
        assertTrue(copy.enabled);
        assertSame(binder, copy.binder);
        // A null binder survives the trip as null.
        assertNull(roundTrip(new BooleanBinderParcel(false, null), BooleanBinderParcel.CREATOR).binder);
    }

    @Test
    public void appEventParcelableRebuildsItsListener() {
        LocalListener local = new LocalListener();
        Binder binder = new Binder();
        AppEventParcelable copy = roundTrip(new AppEventParcelable(true, local, binder), AppEventParcelable.CREATOR);
        assertTrue(copy.enabled);
        // Because the listener's binder lives in this process and has the descriptor attached, the
        // copy holds the original listener itself.
        assertSame(local, copy.listener);
        assertSame(binder, copy.binder);

        Binder foreign = new Binder();
        copy = roundTrip(new AppEventParcelable(false, foreign, null), AppEventParcelable.CREATOR);
        assertFalse(copy.enabled);
        // A plain Binder with no attached interface comes back wrapped in a RemoteProxy around
        // that same binder.
        assertSame(foreign, ((RemoteProxy) copy.listener).asBinder());
        assertNull(copy.binder);
        // A null listener stays null rather than being wrapped.
        assertNull(roundTrip(new AppEventParcelable(true, null, binder), AppEventParcelable.CREATOR).listener);
    }

    @Test
    public void remoteProxyReturnsTheReplyAndRethrowsTheRemoteException() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Code 1 doubles the sent int; any other code writes an exception into the reply.
                if (code == 1) {
                    reply.writeNoException();
                    reply.writeInt(data.readInt() * 2);
                } else {
                    reply.writeException(new IllegalStateException("refused"));
                }
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(remote);
        Parcel data = Parcel.obtain();
        data.writeInt(21);
        data.setDataPosition(0);
        // Sending 21 with code 1 yields a reply holding 42.
        Parcel reply = proxy.transactParcel(data, 1);
        assertEquals(42, reply.readInt());
        // The data parcel is left empty by the call, so its contents cannot be read again
        // afterwards.
        assertEquals(0, data.dataSize());
        reply.recycle();

        // The exception written by the remote side is rethrown locally with its message intact.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> proxy.transactParcel(Parcel.obtain(), 2));
        assertEquals("refused", e.getMessage());
    }

    @Test
    public void pooledByteStreamGrowsFromThePoolAndGivesItsBuffersBack() throws Exception {
        // 4096 is the pool's byte limit.
        ByteArrayPool pool = new ByteArrayPool(4096);
        byte[] small = new byte[256];
        pool.returnBuf(small);
        PooledByteStream stream = new PooledByteStream(pool, 10);
        stream.write(new byte[200], 0, 200);
        // The stream has taken the pooled 256-byte buffer to hold 200 bytes, so the pool now hands
        // out a new array.
        assertNotSame(small, pool.getBuf(256));
        // 200 more bytes need 400: the buffer grows to 800 and the first one goes back.
        stream.write(new byte[200], 0, 200);
        assertSame(small, pool.getBuf(256));
        assertEquals(400, stream.toByteArray().length);
        stream.close();
        // Closing returns the grown 800-byte buffer to the pool.
        assertEquals(800, pool.getBuf(500).length);
    }

    @Test
    public void mutableStateAdvancesAndCopies() {
        MutableState state = new MutableState();
        // advance(1) sets done and leaves position 0; advance(2) clears done and moves position to
        // 2.
        state.advance(1);
        assertTrue(state.done);
        assertEquals(0, state.position);
        state.advance(2);
        assertFalse(state.done);
        assertEquals(2, state.position);

        MutableState copy = new MutableState(state);
        assertEquals(2, copy.position);
        // The copy keeps both the position and the mode.
        assertEquals(1, copy.mode);
        mi1 target = new mi1();
        // The target passes through two copy constructors as the same instance.
        assertSame(target, new MutableState(new MutableState(target)).target);
    }
}
