package com.google.android.gms.internal.ads;

/**
 * Stand-in for a value that the ad SDK's start-up hands to its client.
 */
public final class vp {
}
