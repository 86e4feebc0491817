package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's flags: a flag's value is its default here, and Y7 (start on a
 * background thread) is off.
 */
public final class fj {

    public static final Object Y7 = Boolean.FALSE;

    public static void b(Context context) {
    }

    public Object a(Object flag) {
        return flag;
    }
}
