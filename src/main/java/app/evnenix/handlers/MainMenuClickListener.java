/*
 * One click listener class for several MainActivity controls, with action picking the behaviour.
 * Actions 0 and 1 open the market page through the activity. Actions 2, 3 and 4 mark a start
 * layout activated and then ask the activity to show an interstitial; 4 first needs the camera
 * permission. Action 5 opens AppConfig.policyUrl, 6 opens the app's store listing, and any other
 * value shares an install link as plain text.
 */
package app.evnenix.handlers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvaza.popyellow.evnenix.MainActivity;
import com.torvaza.popyellow.evnenix.R;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {

     public final int action;
     public final MainActivity activity;

     public MainMenuClickListener(MainActivity activity, int action) {
          this.action = action;
          this.activity = activity;
     }

     @Override
     public void onClick(View view) {
          switch (action) {
               case 0:
                    activity.openMarketPage();
                    break;
               case 1:
                    activity.openMarketPage();
                    break;
               case 2:
                    // The layout is marked activated before showInterstitialAd, so the flag is
                    // already set when that call runs.
                    activity.startCallLayout.setActivated(true);
                    activity.showInterstitialAd();
                    break;
               case 3:
                    activity.startChatLayout.setActivated(true);
                    activity.showInterstitialAd();
                    break;
               case 4:
                    // Only the camera permission is checked. If it is missing, it is requested
                    // with request code 1 and this click ends without activating anything; the
                    // result arrives through the activity's permission callback.
                    boolean permissionsGranted = true;
                    int camera = ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA);

                    List<String> listPermissionsNeeded = new ArrayList<>();


                    if (camera != PackageManager.PERMISSION_GRANTED)
                         listPermissionsNeeded
                                 .add(Manifest.permission.CAMERA);

                    if (!listPermissionsNeeded.isEmpty()) {
                         ActivityCompat
                                 .requestPermissions(
                                         activity,
                                         listPermissionsNeeded
                                                 .toArray(new String[0]),
                                         1);
                         permissionsGranted = false;
                    }

                    // The video layout is activated and the ad shown only for a click made while
                    // the permission is already granted.
                    if (permissionsGranted) {
                         activity.startVideoLayout.setActivated(true);
                         activity.showInterstitialAd();
                    }
                    break;
               case 5:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.policyUrl)));
                    break;
               case 6:
                    try {
                         // The market: scheme needs a store app. If none resolves, startActivity
                         // throws ActivityNotFoundException and the web listing for the same
                         // package id opens instead.
                         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    break;
               default:
                    // The text is the app name followed by a store link built from the package
                    // name, e.g. package com.example.app gives "...details?id=com.example.app".
                    // The intent is started directly, with no chooser wrapped around it.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String message = activity.getString(R.string.app_name)
                            + " ** Install from this link : "
                            + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    sendIntent.setType("text/plain");
                    activity.startActivity(sendIntent);
                    break;
          }
     }
}
