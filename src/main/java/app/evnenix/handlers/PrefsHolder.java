/*
 * Holder pairing a LodingActivity with a SharedPreferences instance; it has no behaviour, only two
 * final references set once by the constructor.
 */
package app.evnenix.handlers;

import android.content.SharedPreferences;

import com.torvaza.popyellow.evnenix.LodingActivity;

public final class PrefsHolder {

    public final LodingActivity activity;
    public final SharedPreferences prefs;

    public PrefsHolder(LodingActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }
}
