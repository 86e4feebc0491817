/*
 * Serves config JSON from a local server and checks how the splash stores it in "mydatasave" and
 * in AppConfig, including charset handling and a missing key. It also checks that failures reach
 * the error listener and that the two-press back exit works.
 */
package com.torvaza.popyellow.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.network.AppConfigRequest;

import config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    /**
     * Fifteen string keys; with "plaswitch" the full config has sixteen entries.
     */
    static final String[] KEYS = {"ad_rewarded", "ad_banner", "ad_interstial", "nativead_admob", "ironsourceid",
            "strApp", "unity_id", "unity_banner", "unity_interstitial", "unity_rewarded", "privacy", "more_apps",
            "rate_us", "name_rate", "icon_rate"};

    static JSONObject config() throws Exception {
        JSONObject json = new JSONObject().put("plaswitch", 1);
        for (String key : KEYS) {
            json.put(key, "v-" + key);
        }
        // Replaces one value with non-ASCII text so the charset decoding can be checked.
        return json.put("name_rate", "Café");
    }

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mydatasave", Context.MODE_PRIVATE);
    }

    LodingActivity startSplash(String contentType, byte[] body) throws Exception {
        // configUrl must point at the server before the activity is built, because onCreate reads
        // it.
        AppConfig.configUrl = serve(200, contentType, body);
        return Robolectric.buildActivity(LodingActivity.class).setup().get();
    }

    @Test
    public void fetchStoresConfigAndTheKeyCheckOpensNothing() throws Exception {
        // The body is Latin-1, as its Content-Type says, so "é" is one byte.
        LodingActivity activity = startSplash("application/json; charset=ISO-8859-1",
                config().toString().getBytes(StandardCharsets.ISO_8859_1));
        // Waits until the response has written anything to the preferences.
        idleUntil(() -> !prefs().getAll().isEmpty());

        // Sixteen entries: the fifteen keys plus plaswitch.
        assertEquals(16, prefs().getAll().size());
        assertEquals("v-ad_interstial", prefs().getString("ad_interstial", null));
        // ad_banner becomes bannerAdId, ad_interstial becomes interstitialAdId, more_apps becomes
        // policyUrl, rate_us becomes appPackageName, name_rate becomes dialogMessage and icon_rate
        // becomes dialogImageUrl.
        assertEquals("v-ad_banner", AppConfig.bannerAdId);
        assertEquals("v-ad_interstial", AppConfig.interstitialAdId);
        assertEquals("v-more_apps", AppConfig.policyUrl);
        assertEquals("v-rate_us", AppConfig.appPackageName);
        assertEquals("Café", AppConfig.dialogMessage);
        assertEquals("v-icon_rate", AppConfig.dialogImageUrl);

        // The key check is due 6 s later; the app ships no key, so it opens nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void configWithoutOneKeyStoresNothingAndSchedulesNoCheck() throws Exception {
        JSONObject json = config();
        // Dropping icon_rate, the last key the update reads into AppConfig.
        json.remove("icon_rate");
        startSplash("application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        // The keys before icon_rate are read, and set, before the missing one stops the update.
        idleUntil(() -> AppConfig.appPackageName.equals("v-rate_us"));
        assertEquals("v-rate_us", AppConfig.appPackageName);

        // The preferences stay empty, so nothing from this response is stored.
        assertTrue(prefs().getAll().isEmpty());
        // Duration.ZERO here means no task is pending on the main looper, so no key check was
        // scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void failuresReachTheErrorListener() throws Exception {
        List<Exception> errors = new ArrayList<>();
        // This queue is independent of any screen. Every request below fails, so none of them
        // reaches the success path that would use the holder left null.
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        // Unreachable server, HTTP error status, a body that isn't JSON.
        queue.add(new AppConfigRequest("http://127.0.0.1:1/config.json", null, errors::add));
        String notFound = serve(404, "application/json", config().toString().getBytes(StandardCharsets.UTF_8));
        queue.add(new AppConfigRequest(notFound, null, errors::add));
        // The unreachable server and the 404 both have to fail before the server is replaced.
        idleUntil(() -> errors.size() == 2);
        // Stopped here because serve only keeps its latest server in the field.
        stopServer();
        // A 200 answer whose "<html>" body cannot parse as JSON fails as well.
        queue.add(new AppConfigRequest(serve(200, "text/html", "<html>".getBytes(StandardCharsets.UTF_8)), null, errors::add));
        idleUntil(() -> errors.size() == 3);

        assertEquals(3, errors.size());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        ActivityController<LodingActivity> controller = Robolectric.buildActivity(LodingActivity.class).setup();
        LodingActivity activity = controller.get();

        activity.onBackPressed();
        // The first press arms the flag and shows the toast without finishing.
        assertTrue(activity.backPressedOnce);
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Two seconds later the posted task has cleared the flag, so the window has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.backPressedOnce);

        // Two presses in a row, the second inside the window, finish the splash.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
