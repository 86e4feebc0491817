package d4;

import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point: a(context).h.e() gives the one consent form.
 */
public final class c_2 {

    private static c_2 instance;

    public final Provider h = new Provider();

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static final class Provider {

        private final t0_2 form = new t0_2();

        public Object e() {
            return form;
        }
    }
}
