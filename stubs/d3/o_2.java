package d3;

import com.google.android.gms.internal.ads.fj;

/**
 * Stand-in for the ad SDK's flag holder: d.c reads a flag.
 */
public final class o_2 {

    public static final o_2 d = new o_2();

    public final fj c = new fj();
}
