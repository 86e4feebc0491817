/*
 * The video call screen hands its exit to the ad flow: back only starts a load. The load callback
 * stores the ad in interstitialAd. After that, either ConsentManager or the failed load calls the
 * static finishActivity, so code outside this class can end the screen.
 */
package com.torvaza.popyellow.evnenix;

import app.evnenix.handlers.CameraLoadCallback;

import ads.AdRequestData;
import ads.LoadResult;

import base.AdRequestBuilder;

import common.HostActivityBase;

import config.AppConfig;

/**
 * The video call screen. Leaving it loads an interstitial; a dismissed ad or a failed load
 * finishes it.
 */
public class CameracallActivity extends HostActivityBase {

    /**
     * Null before a load and again after dismissal; it is non-null only while a loaded ad is
     * pending.
     */
    public LoadResult interstitialAd;

    public static void finishActivity(CameracallActivity activity) {
        activity.finish();
    }

    @Override
    public final void onBackPressed() {
        AdRequestData adRequest = new AdRequestData(new AdRequestBuilder(18));
        // As in MainActivity, the configured id takes priority over the stored one.
        if (AppConfig.interstitialAdId.isEmpty()) {
            // "mydatasave" is the preferences file the splash fills from the remote config. With
            // no stored key, the empty configured id is used, the load fails, and MainMenuTest
            // shows the screen then finishes.
            String storedId = getSharedPreferences("mydatasave", MODE_PRIVATE).getString("ad_interstial", AppConfig.interstitialAdId);
            LoadResult.load(this, storedId, adRequest, new CameraLoadCallback(this, 0));
        } else {
            LoadResult.load(this, AppConfig.interstitialAdId, adRequest, new CameraLoadCallback(this, 1));
        }
    }
}
