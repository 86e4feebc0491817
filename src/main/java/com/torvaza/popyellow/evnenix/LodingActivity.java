/*
 * The splash queues one config request on a Volley queue owned by this screen. The request gets a
 * PrefsHolder carrying this screen and its "mydatasave" preferences, which is where the fetched
 * values go. Errors only log a warning, so a failed fetch leaves the splash open with nothing
 * scheduled. Back uses a two-press exit whose first press posts LaunchCheckTask two seconds ahead.
 */
package com.torvaza.popyellow.evnenix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.evnenix.handlers.LaunchCheckTask;
import app.evnenix.handlers.PrefsHolder;
import app.network.AppConfigRequest;

import common.HostActivityBase;

import config.AppConfig;

/**
 * Splash screen: fetches the remote config; AppConfigRequest then schedules the key check that
 * opens MainActivity.
 */
public class LodingActivity extends HostActivityBase {

    public static final int defaultIndex = 0;
    /**
     * Armed by the first back press; SplashTest shows it false again two seconds later.
     */
    public boolean backPressedOnce;
    public String apiKey;
    public RequestQueue configQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        SharedPreferences prefs = getSharedPreferences("mydatasave", MODE_PRIVATE);
        // The queue lives as long as the screen and is stopped in onDestroy.
        configQueue = Volley.newRequestQueue(this);
        configQueue.add(new AppConfigRequest(AppConfig.configUrl, new PrefsHolder(this, prefs),
                error -> Log.w("LodingActivity", "Config fetch failed", error)));
    }

    @Override
    public final void onDestroy() {
        // The queue's dispatcher threads end with the screen that started them.
        configQueue.stop();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Only a second press inside the window reaches the default back handling, which finishes
        // the splash.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The delayed task runs on the main looper 2000 ms after the first press. SplashTest
        // observes backPressedOnce reset by then.
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchCheckTask(this, defaultIndex), 2000);
    }
}
