package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's start-up switches: both background paths are off.
 */
public final class ek {

    public static final ek a = new ek();
    public static final ek b = new ek();

    public Object l() {
        return Boolean.FALSE;
    }
}
