/*
 * Runs a scripted chat screen: fifteen message buttons each reveal a reply layout and queue a
 * MessageRevealTask, while the call, video, rat_button and startchatagain_button icons pass their
 * taps to MessageClickListener under numeric codes. Every handler object is given the activity
 * itself, so it can reach the public view fields and dialog declared here; those fields are the
 * state this class shares with the handler classes. loadInterstitialAd shows a non-cancelable
 * loading dialog and starts an ad load whose MessageLoadCallback is picked by code, and
 * openPendingCalls closes that dialog and opens the calling or camera-call screen whose icon is
 * marked activated. onCreate has to run first, since the other methods use the views and dialog it
 * sets up.
 */
package com.torvaza.popyellow.evnenix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.evnenix.handlers.MessageClickListener;
import app.evnenix.handlers.MessageLoadCallback;
import app.evnenix.handlers.MessageRevealTask;

import base.AdRequestBuilder;
import common.HostActivityBase;

import ads.LoadResult;

import config.AppConfig;

import ads.AdRequestData;

public class MessageActivity extends HostActivityBase implements View.OnClickListener {

    public Button messageButton1, messageButton2, messageButton3, messageButton4, messageButton5, messageButton6,
            messageButton7, messageButton8, messageButton9, messageButton10, messageButton11, messageButton12,
            messageButton13, messageButton14, messageButton15;

    /**
     * Base for every numeric code passed to the handler classes here; each code is written as
     * DEFAULT_TYPE plus an offset, so changing it shifts all of them together. Codes are counted
     * separately per handler class: 1 goes both to the video icon's MessageClickListener and to
     * mesg11's MessageRevealTask.
     */
    public static final int DEFAULT_TYPE = 0;

    public LoadResult interstitialAd;
    /**
     * Set in onCreate from the mydatasave preferences under ad_interstial, falling back to
     * AppConfig.interstitialAdId when that key is absent; loadInterstitialAd reads it only when
     * the config value is empty.
     */
    public String interstitialAdId;

    public FrameLayout messageFrame1, messageFrame2, messageFrame3, messageFrame4, messageFrame5,
            messageFrame6, messageFrame7, messageFrame8, messageFrame9, messageFrame10, messageFrame11,
            messageFrame12, messageFrame13, messageFrame14, messageFrame15;

    public LinearLayout femaleDiscussion1, maleDiscussion1, femaleDiscussion2, maleDiscussion2, femaleDiscussion3, maleDiscussion3,
            femaleDiscussion4, maleDiscussion4, femaleDiscussion5, maleDiscussion5, femaleDiscussion6, maleDiscussion6,
            femaleDiscussion7, maleDiscussion7, femaleDiscussion8, maleDiscussion8, femaleDiscussion9, maleDiscussion9,
            femaleDiscussion10, maleDiscussion10, femaleDiscussion11, maleDiscussion11, femaleDiscussion12, maleDiscussion12,
            femaleDiscussion13, maleDiscussion13, femaleDiscussion14, maleDiscussion14, femaleDiscussion15, maleDiscussion15;

    public ScrollView scrollRoom;

    public ImageView rat_button, call_button, video_button, startchatagain_button;

    /**
     * Non-cancelable, so the back key can't close it; it goes away only when code dismisses it, as
     * openPendingCalls does.
     */
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        interstitialAdId = getSharedPreferences("mydatasave", MODE_PRIVATE).getString("ad_interstial", AppConfig.interstitialAdId);

        // Built here so loadInterstitialAd can show it straight away; onResume may later replace
        // this instance with a fresh one.
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);

        // Every id looked up in this method must exist in activity_message, because the listener
        // calls below use the results without null checks.
        messageButton1 = (Button) findViewById(R.id.mesg1);
        messageButton2 = (Button) findViewById(R.id.mesg2);
        messageButton3 = (Button) findViewById(R.id.mesg3);
        messageButton4 = (Button) findViewById(R.id.mesg4);
        messageButton5 = (Button) findViewById(R.id.mesg5);
        messageButton6 = (Button) findViewById(R.id.mesg6);
        messageButton7 = (Button) findViewById(R.id.mesg7);
        messageButton8 = (Button) findViewById(R.id.mesg8);
        messageButton9 = (Button) findViewById(R.id.mesg9);
        messageButton10 = (Button) findViewById(R.id.mesg10);
        messageButton11 = (Button) findViewById(R.id.mesg11);
        messageButton12 = (Button) findViewById(R.id.mesg12);
        messageButton13 = (Button) findViewById(R.id.mesg13);
        messageButton14 = (Button) findViewById(R.id.mesg14);
        messageButton15 = (Button) findViewById(R.id.mesg15);

        // All fifteen message buttons share this activity as their listener; onClick tells them
        // apart by view id.
        messageButton1.setOnClickListener(this);
        messageButton2.setOnClickListener(this);
        messageButton3.setOnClickListener(this);
        messageButton4.setOnClickListener(this);
        messageButton5.setOnClickListener(this);
        messageButton6.setOnClickListener(this);
        messageButton7.setOnClickListener(this);
        messageButton8.setOnClickListener(this);
        messageButton9.setOnClickListener(this);
        messageButton10.setOnClickListener(this);
        messageButton11.setOnClickListener(this);
        messageButton12.setOnClickListener(this);
        messageButton13.setOnClickListener(this);
        messageButton14.setOnClickListener(this);
        messageButton15.setOnClickListener(this);

        femaleDiscussion1 = (LinearLayout) findViewById(R.id.fdiscussion1);
        maleDiscussion1 = (LinearLayout) findViewById(R.id.mdiscussion1);
        femaleDiscussion2 = (LinearLayout) findViewById(R.id.fdiscussion2);
        maleDiscussion2 = (LinearLayout) findViewById(R.id.mdiscussion2);
        femaleDiscussion3 = (LinearLayout) findViewById(R.id.fdiscussion3);
        maleDiscussion3 = (LinearLayout) findViewById(R.id.mdiscussion3);
        femaleDiscussion4 = (LinearLayout) findViewById(R.id.fdiscussion4);
        maleDiscussion4 = (LinearLayout) findViewById(R.id.mdiscussion4);
        femaleDiscussion5 = (LinearLayout) findViewById(R.id.fdiscussion5);
        maleDiscussion5 = (LinearLayout) findViewById(R.id.mdiscussion5);
        femaleDiscussion6 = (LinearLayout) findViewById(R.id.fdiscussion6);
        maleDiscussion6 = (LinearLayout) findViewById(R.id.mdiscussion6);
        femaleDiscussion7 = (LinearLayout) findViewById(R.id.fdiscussion7);
        maleDiscussion7 = (LinearLayout) findViewById(R.id.mdiscussion7);
        femaleDiscussion8 = (LinearLayout) findViewById(R.id.fdiscussion8);
        maleDiscussion8 = (LinearLayout) findViewById(R.id.mdiscussion8);
        femaleDiscussion9 = (LinearLayout) findViewById(R.id.fdiscussion9);
        maleDiscussion9 = (LinearLayout) findViewById(R.id.mdiscussion9);
        femaleDiscussion10 = (LinearLayout) findViewById(R.id.fdiscussion10);
        maleDiscussion10 = (LinearLayout) findViewById(R.id.mdiscussion10);
        femaleDiscussion11 = (LinearLayout) findViewById(R.id.fdiscussion11);
        maleDiscussion11 = (LinearLayout) findViewById(R.id.mdiscussion11);
        femaleDiscussion12 = (LinearLayout) findViewById(R.id.fdiscussion12);
        maleDiscussion12 = (LinearLayout) findViewById(R.id.mdiscussion12);
        femaleDiscussion13 = (LinearLayout) findViewById(R.id.fdiscussion13);
        maleDiscussion13 = (LinearLayout) findViewById(R.id.mdiscussion13);
        femaleDiscussion14 = (LinearLayout) findViewById(R.id.fdiscussion14);
        maleDiscussion14 = (LinearLayout) findViewById(R.id.mdiscussion14);
        femaleDiscussion15 = (LinearLayout) findViewById(R.id.fdiscussion15);
        maleDiscussion15 = (LinearLayout) findViewById(R.id.mdiscussion15);

        messageFrame1 = (FrameLayout) findViewById(R.id.Frame1);
        messageFrame2 = (FrameLayout) findViewById(R.id.Frame2);
        messageFrame3 = (FrameLayout) findViewById(R.id.Frame3);
        messageFrame4 = (FrameLayout) findViewById(R.id.Frame4);
        messageFrame5 = (FrameLayout) findViewById(R.id.Frame5);
        messageFrame6 = (FrameLayout) findViewById(R.id.Frame6);
        messageFrame7 = (FrameLayout) findViewById(R.id.Frame7);
        messageFrame8 = (FrameLayout) findViewById(R.id.Frame8);
        messageFrame9 = (FrameLayout) findViewById(R.id.Frame9);
        messageFrame10 = (FrameLayout) findViewById(R.id.Frame10);
        messageFrame11 = (FrameLayout) findViewById(R.id.Frame11);
        messageFrame12 = (FrameLayout) findViewById(R.id.Frame12);
        messageFrame13 = (FrameLayout) findViewById(R.id.Frame13);
        messageFrame14 = (FrameLayout) findViewById(R.id.Frame14);
        messageFrame15 = (FrameLayout) findViewById(R.id.Frame15);

        call_button = (ImageView) findViewById(R.id.calo);
        video_button = (ImageView) findViewById(R.id.vido);
        rat_button = (ImageView) findViewById(R.id.rato);
        startchatagain_button = (ImageView) findViewById(R.id.StartChatAgain);

        // Each icon gets its own MessageClickListener holding the activity and a code from 0 to 3,
        // so one listener class serves all four icons.
        call_button.setOnClickListener(new MessageClickListener(this, DEFAULT_TYPE));
        video_button.setOnClickListener(new MessageClickListener(this, DEFAULT_TYPE + 1));
        rat_button.setOnClickListener(new MessageClickListener(this, DEFAULT_TYPE + 2));
        startchatagain_button.setOnClickListener(new MessageClickListener(this, DEFAULT_TYPE + 3));

        // Code 4 makes femaleDiscussion10 the only reply layout given a click handler in this
        // class.
        femaleDiscussion10.setOnClickListener(new MessageClickListener(this, DEFAULT_TYPE + 4));
    }

    /**
     * Shows the loading dialog before the load starts, so the screen is covered for its whole
     * length; builder and request data are created fresh on each call. MessageLoadCallback gets
     * code 0 on the stored-id path and code 1 on the config-id path, which lets the callback tell
     * which id was used.
     */
    public final void loadInterstitialAd() {
        loadingDialog.show();
        AdRequestBuilder adBuilder = new AdRequestBuilder(18);
        AdRequestData adRequest = new AdRequestData(adBuilder);

        // Falls back to the stored ad id when no configured one is present
        if (AppConfig.interstitialAdId.isEmpty()) {
            LoadResult.load(this, interstitialAdId, adRequest, new MessageLoadCallback(this, DEFAULT_TYPE));
        } else {
            LoadResult.load(this, AppConfig.interstitialAdId, adRequest, new MessageLoadCallback(this, DEFAULT_TYPE + 1));
        }
    }

    /**
     * Static and handed the activity, so handler classes can call it with the reference they hold.
     * The loading dialog is dismissed only if it's showing, which keeps the method harmless when
     * no ad load is pending.
     */
    public static void openPendingCalls(MessageActivity activity) {
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // The activated state of call_button acts as a one-shot flag: it's cleared before the
        // start so a later call here won't open CallingActivity again.
        if (activity.call_button.isActivated()) {
            activity.call_button.setActivated(false);
            activity.startActivity(new Intent(activity.getApplicationContext(), CallingActivity.class));
        }

        // Checked separately from the call icon, so if both are activated both screens start,
        // CameracallActivity after CallingActivity.
        if (activity.video_button.isActivated()) {
            activity.video_button.setActivated(false);
            activity.startActivity(new Intent(activity.getApplicationContext(), CameracallActivity.class));
        }
    }

    @Override
    public final void onResume() {
        // This replaces the dialog built in onCreate on every resume, unless it is showing. Code
        // that shows or dismisses it must read the field each time and not keep an older reference.
        if (!loadingDialog.isShowing()) {
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        super.onResume();
    }

    /**
     * Creates a new MediaPlayer for each ring and releases it from its own completion listener, so
     * overlapping rings each play and free their own player; no reference is kept, so a ring can't
     * be stopped early.
     */
    public final void playMessageRing() {
        MediaPlayer ring = MediaPlayer.create(getBaseContext(), R.raw.ring_msg);
        ring.setOnCompletionListener(MediaPlayer::release);
        ring.start();
    }

    public final void scrollRoomToBottom() {
        // The scroll view is looked up on every call and stored in scrollRoom, so that field is
        // set only once this method has run.
        scrollRoom = (ScrollView) findViewById(R.id.ScrollRoom);
        // Posted on the scroll view with a 10 ms delay, so MessageRevealTask code 15 runs later on
        // the UI thread instead of inside the current call.
        final Runnable scrollDown = new MessageRevealTask(this, DEFAULT_TYPE + 15);
        scrollRoom.postDelayed(scrollDown, 10);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Lint flags switches on R.id values because those ids aren't compile-time constants in
     * library modules; the annotation silences that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each case follows one pattern: show the matching male layout, hide the matching frame,
        // and post a MessageRevealTask on the tapped button 500 ms later. The reveal codes don't
        // follow the button number: mesg1 uses 0, mesg2 to mesg10 use 6 to 14 and mesg11 to mesg15
        // use 1 to 5, so together with scrollRoomToBottom's 15 each code from 0 to 15 is used
        // once. Ids not listed match no case and do nothing.
        switch (view.getId()) {
            case R.id.mesg1:
                maleDiscussion1.setVisibility(View.VISIBLE);
                messageFrame1.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE), 500);
                break;
            case R.id.mesg2:
                maleDiscussion2.setVisibility(View.VISIBLE);
                messageFrame2.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 6), 500);
                break;
            case R.id.mesg3:
                maleDiscussion3.setVisibility(View.VISIBLE);
                messageFrame3.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 7), 500);
                break;
            case R.id.mesg4:
                maleDiscussion4.setVisibility(View.VISIBLE);
                messageFrame4.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 8), 500);
                break;
            case R.id.mesg5:
                maleDiscussion5.setVisibility(View.VISIBLE);
                messageFrame5.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 9), 500);
                break;
            case R.id.mesg6:
                maleDiscussion6.setVisibility(View.VISIBLE);
                messageFrame6.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 10), 500);
                break;
            case R.id.mesg7:
                maleDiscussion7.setVisibility(View.VISIBLE);
                messageFrame7.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 11), 500);
                break;
            case R.id.mesg8:
                maleDiscussion8.setVisibility(View.VISIBLE);
                messageFrame8.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 12), 500);
                break;
            case R.id.mesg9:
                maleDiscussion9.setVisibility(View.VISIBLE);
                messageFrame9.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 13), 500);
                break;
            case R.id.mesg10:
                maleDiscussion10.setVisibility(View.VISIBLE);
                messageFrame10.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 14), 500);
                break;
            case R.id.mesg11:
                maleDiscussion11.setVisibility(View.VISIBLE);
                messageFrame11.setVisibility(View.GONE);
                // Example: tapping mesg11 shows maleDiscussion11, hides messageFrame11 and, half a
                // second later, runs MessageRevealTask with code 1.
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 1), 500);
                break;
            case R.id.mesg12:
                maleDiscussion12.setVisibility(View.VISIBLE);
                messageFrame12.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 2), 500);
                break;
            case R.id.mesg13:
                maleDiscussion13.setVisibility(View.VISIBLE);
                messageFrame13.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 3), 500);
                break;
            case R.id.mesg14:
                maleDiscussion14.setVisibility(View.VISIBLE);
                messageFrame14.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 4), 500);
                break;
            case R.id.mesg15:
                maleDiscussion15.setVisibility(View.VISIBLE);
                messageFrame15.setVisibility(View.GONE);
                view.postDelayed(new MessageRevealTask(this, DEFAULT_TYPE + 5), 500);
                break;
        }
    }
}
