package d3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.vp;

import w2.RequestConfiguration;

/**
 * Stand-in for the ad SDK's start-up manager, one per process: c marks a start under way, d a
 * finished one. No ad service is reached; its client takes the settings and does nothing.
 */
public final class d2_2 {

    private static d2_2 instance;

    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public Client f;
    public final RequestConfiguration g = new RequestConfiguration();

    public static synchronized d2_2 a() {
        if (instance == null) {
            instance = new d2_2();
        }
        return instance;
    }

    public void d(Context context) throws RemoteException {
        if (f == null) {
            f = new Client();
        }
    }

    public void c(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    public static final class Client {

        public void h1(c2_2 listener) throws RemoteException {
        }

        public void O1(vp value) throws RemoteException {
        }

        public void N2(n2_2 configuration) throws RemoteException {
        }
    }
}
