package com.google.android.gms.internal.ads;

import app.state.TargetValue;

/**
 * Stand-in for the ad SDK's value that a MutableState targets.
 */
public final class mi1 implements TargetValue {
}
