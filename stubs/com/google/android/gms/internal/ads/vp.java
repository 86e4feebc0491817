package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's adapter registry.
 */
public final class vp {
}
