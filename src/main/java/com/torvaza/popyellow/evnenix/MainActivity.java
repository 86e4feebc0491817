/*
 * The activity shows a main menu that opens call, chat and video screens, with an adaptive banner
 * ad, an interstitial ad and a consent request around it. onCreate reads the banner and
 * interstitial ad unit ids from the "mydatasave" preferences, falling back to AppConfig, and then
 * calls initializeAds. initializeAds builds the loading dialog, starts the ads SDK once per
 * process, loads a banner and requests consent; onResume calls it again, so on first start it runs
 * twice. Menu taps go to MainMenuClickListener with a mode number, and the activated flag of the
 * three layouts marks which screen openPendingActivities should open. Back press shows either a
 * rate/exit dialog or a custom exit dialog with an optional remote image.
 */
package com.torvaza.popyellow.evnenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.vp;

import d3.a2_2;
import d3.c2_2;
import d3.d2_2;
import d3.n2_2;

import d4.c_2;
import d4.t0_2;

import e.j_2;

import f3.d0_2;

import f5.e_2;

import ads.AdRequestData;
import ads.LoadResult;

import base.AdRequestBuilder;

import common.HostActivityBase;

import app.evnenix.handlers.ExitDialogListener;
import app.evnenix.handlers.FadeMoveLogger;
import app.evnenix.handlers.MainActivityListener;
import app.evnenix.handlers.MainLoadCallback;
import app.evnenix.handlers.MainMenuClickListener;
import app.evnenix.handlers.MessageDialogListener;

import l2.CenterCrop;
import l2.CenterInside;
import l2.FitCenter;

import config.AppConfig;

import w2.AdSize;
import w2.AdView;
import w2.BaseAdView;
import w2.RequestConfiguration;

public class MainActivity extends HostActivityBase {

    /**
     * Replaced on every requestConsent call with a fresh object cast to t0_2.
     */
    public t0_2 consentForm;
    public static final int ZERO = 0;
    /**
     * Looked up in onCreate after initializeAds has run, and only given click listeners there.
     */
    public TextView shareAppText,rateText,moreAppsText;
    /**
     * The activated state of this and the next two layouts serves as a pending-navigation flag,
     * which openPendingActivities reads and clears.
     */
    public RelativeLayout startChatLayout ;
    public RelativeLayout startCallLayout ;
    public RelativeLayout startVideoLayout ;
    public LoadResult interstitialAd;
    /**
     * Both ids come from preferences in onCreate, defaulting to the matching AppConfig value. Each
     * one is used only when its AppConfig id is empty.
     */
    public String bannerAdUnitId;
    public String interstitialAdUnitId;
    /**
     * Created in initializeAds, shown by showInterstitialAd and dismissed by
     * openPendingActivities. Both of those need initializeAds to have run first, or the field is
     * still null.
     */
    public Dialog loadingDialog;

        @Override
        public final void onResume() {
            // Runs before super.onResume. On first start this follows the call in onCreate, so the
            // banner is loaded and consent is requested a second time.
            initializeAds();
            super.onResume();
        }
    
    /**
     * Every activated layout launches its screen, in the order call, chat, video. If several are
     * activated, all of them start. With none activated, only the dialog is dismissed.
     */
    public static void openPendingActivities(MainActivity mainActivity) {
        if (mainActivity.loadingDialog.isShowing()) {
            mainActivity.loadingDialog.dismiss();
        }
        
        if (mainActivity.startCallLayout.isActivated()) {
            // The flag is cleared before the launch so that a later call does not open the same
            // screen again.
            mainActivity.startCallLayout.setActivated(false);
            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(),CallingActivity.class));
        }
        
        if (mainActivity.startChatLayout.isActivated()) {
            mainActivity.startChatLayout.setActivated(false);
            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(),MessageActivity.class));
        }
        
        if (mainActivity.startVideoLayout.isActivated()) {
            mainActivity.startVideoLayout.setActivated(false);
            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(),CameracallActivity.class));
        }
    }

    /**
     * Both branches set field a to false. An empty testDeviceId puts debugGeography into field b,
     * with listener mode 0 and logger 1. Otherwise testDeviceId goes into b, with listener mode 1
     * and logger 2.
     */
    public final void requestConsent() {
        if (AppConfig.testDeviceId.isEmpty()) {
            e_2 paramsBuilder = new e_2();
            paramsBuilder.a = false;
            paramsBuilder.b = AppConfig.debugGeography;
            // The parameters are copied from the filled builder through the e_2 constructor.
            e_2 params = new e_2(paramsBuilder);
            consentForm = (t0_2) c_2.a(this).h.e();
            consentForm.a(this,params, new MainActivityListener(this, 0), new FadeMoveLogger(1));
        } else {
            e_2 paramsBuilder2 = new e_2();
            paramsBuilder2.a = false;
            paramsBuilder2.b = AppConfig.testDeviceId;
            e_2 params2 = new e_2(paramsBuilder2);
            consentForm = (t0_2) c_2.a(this).h.e();
            consentForm.a(this,params2, new MainActivityListener(this, 1), new FadeMoveLogger(2));
        }
    }
    
    public final void showInterstitialAd() {
            // Shown before the load starts and not cancelable, so it covers the wait until code
            // dismisses it, for example in openPendingActivities.
            loadingDialog.show();
            MainLoadCallback interstitialCallback;
            AdRequestData adRequest = new AdRequestData(new AdRequestBuilder(18));
            String adUnitId;
            
            // A non-empty AppConfig id wins and is paired with callback mode 1. Otherwise the id
            // from preferences is used with mode 0.
            if (AppConfig.interstitialAdId.isEmpty()) {
                adUnitId = this.interstitialAdUnitId;
                interstitialCallback = new MainLoadCallback(this, ZERO);
            } else {
                adUnitId = AppConfig.interstitialAdId;
                interstitialCallback = new MainLoadCallback(this, 1);
            }
            LoadResult.load(this, adUnitId, adRequest, interstitialCallback);
        }
       
        @Override
        public final void onBackPressed() {
            // An empty appPackageName selects the builder dialog with a "Rate Us" button (listener
            // mode 0) and an "Exit" button (mode 1). Any other value selects the inflated custom
            // layout.
            if (AppConfig.appPackageName.isEmpty()) {
                j_2 builder = new j_2(this);
                e.f_2 params = (e.f_2) builder.l;
                params.c = R.mipmap.ic_launcher_round;
                params.e = "Rate Us:";
                params.g = "Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ";
                params.j = "Rate Us";
                params.k = new MessageDialogListener(this, ZERO);
                params.h = "Exit";
                params.i = new MessageDialogListener(this, 1);
                builder.b().show();
            } else {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                // Inflated with a null root, so the dialog supplies the view's layout parameters.
                View dialogView =  getLayoutInflater().inflate(R.layout.dialoge, null);
                Button positiveButton = (Button) dialogView.findViewById(R.id.buttonx);
                Button negativeButton = (Button) dialogView.findViewById(R.id.buttony);
                TextView nativeAdMessage = (TextView) dialogView.findViewById(R.id.textView2);
                ImageView nativeAdImage = (ImageView) dialogView.findViewById(R.id.imageButton);
                nativeAdMessage.setText(AppConfig.dialogMessage);
                
                // With an empty dialogImageUrl no request is made and the ImageView keeps its
                // layout content.
                if(!AppConfig.dialogImageUrl.isEmpty()){
                    // Builds the image request and picks the target options from the view's scale type
                    RequestManager requestManager = Glide.a(this).n.c(this);
                    String imageUrl = AppConfig.dialogImageUrl;
                    q2.a_2 baseOptions = (RequestBuilder) new RequestBuilder(requestManager.j, requestManager, Drawable.class, requestManager.k).x(imageUrl).i();
                    l2.m_2 centerOutside = l2.n_2.c;
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) baseOptions.q(new CenterCrop())).o(new l2.y_2(), true);
                    u2.n_2.a();
                    com.bumptech.glide.c_2.j(nativeAdImage);
                    q2.a_2 viewOptions;
                    // The mapping is: CENTER_CROP to CenterCrop; CENTER_INSIDE and FIT_XY to
                    // CenterInside; FIT_CENTER, FIT_START and FIT_END to FitCenter. Any other
                    // scale type keeps the request unchanged. Each branch works on a clone, so
                    // request itself is not modified.
                    if (!q2.a_2.f(request.j, 2048) && request.w && nativeAdImage.getScaleType() != null) {
                        switch (nativeAdImage.getScaleType()) {
                            case CENTER_CROP:
                                viewOptions = request.clone().g(centerOutside, new CenterCrop());
                                break;
                            case CENTER_INSIDE:
                            case FIT_XY:
                                viewOptions = request.clone().g(l2.n_2.b, new CenterInside());
                                viewOptions.H = true;
                                break;
                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:
                                viewOptions = request.clone().g(l2.n_2.a, new FitCenter());
                                viewOptions.H = true;
                                break;
                            default:
                                viewOptions = request;
                                break;
                        }
                    } else {
                        viewOptions = request;
                    }
                    Class transcodeClass = request.L;
                    r2.b_2 imageTarget;
                    // A Bitmap transcode class gets a mode 0 target and any Drawable subclass gets
                    // mode 1. Any other class throws IllegalArgumentException before a load
                    // starts.
                    if (Bitmap.class.equals(transcodeClass)) {
                        imageTarget = new r2.b_2(nativeAdImage, 0);
                    } else {
                        if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                    + ", try .as*(Class).transcode(ResourceTranscoder)");
                        }
                        imageTarget = new r2.b_2(nativeAdImage, 1);
                    }
                    request.w(imageTarget, viewOptions);
                }
                
                // Cancelable, so back or an outside tap closes the dialog without either button.
                builder2.setView(dialogView).setCancelable(true);
                AlertDialog alertDialog = builder2.create();
                alertDialog.show();
                // Listeners are attached after show. The positive button receives the dialog
                // itself, while the negative button and the image share MainMenuClickListener with
                // modes 0 and 1.
                positiveButton.setOnClickListener(new ExitDialogListener(this,alertDialog));
                negativeButton.setOnClickListener(new MainMenuClickListener(this, ZERO));
                nativeAdImage.setOnClickListener(new MainMenuClickListener(this,1));
            }
        }
    
    public final void openMarketPage() {
        try {
            // Opens the store app by package id. If no activity handles the market scheme, the
            // catch retries with the web URL for the same id.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AppConfig.appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + AppConfig.appPackageName)));
        }
    }
        
    public final void initializeAds() {
        // A fresh loading dialog is built on every call, onResume's too, unless one is showing.
        // It is not cancelable, so it stays up until code dismisses it.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = new Dialog(this);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setContentView(R.layout.dialog_loading);
        }
        // Mobile Ads SDK initialization, done only once per process
        d2_2 adsManager = d2_2.a();
        boolean alreadyStarted;
        // The check and the set happen under one lock, so only one caller proceeds. For example,
        // the first call sees c and d both false, sets c and initializes; any later call sees c
        // true and skips straight to the banner.
        synchronized (adsManager.a) {
            alreadyStarted = adsManager.c || adsManager.d;
            if (!alreadyStarted) {
                adsManager.c = true;
            }
        }
        if (!alreadyStarted) {
            synchronized (adsManager.e) {
                try {
                    adsManager.d(this);
                    adsManager.f.h1(new c2_2(adsManager));
                    adsManager.f.O1(new vp());
                    RequestConfiguration requestConfiguration = adsManager.g;
                    // The configuration parcel is sent only when field a or b differs from -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            adsManager.f.N2(new n2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            d0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    d0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                fj.b(this);
                // If ek.a and the Y7 flag both hold, setup runs on the cw.a executor. Otherwise,
                // if ek.b and Y7 hold, it runs on cw.b. In every other case adsManager.c runs on
                // the calling thread.
                if ((Boolean) ek.a.l() && (Boolean) d3.o_2.d.c.a(fj.Y7)) {
                    d0_2.e("Initializing on bg thread");
                    cw.a.execute(new a2_2(adsManager, this, 0));
                } else if ((Boolean) ek.b.l() && (Boolean) d3.o_2.d.c.a(fj.Y7)) {
                    cw.b.execute(new a2_2(adsManager, this, 1));
                } else {
                    d0_2.e("Initializing on calling thread");
                    adsManager.c(this);
                }
            }
        }
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        BaseAdView bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AppConfig.bannerAdId.isEmpty() ? bannerAdUnitId : AppConfig.bannerAdId);
        // Clearing the container first means the repeated calls from onResume replace the banner
        // instead of stacking views.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        AdRequestData adRequest = new AdRequestData(new AdRequestBuilder(18));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the pixel width to density-independent units. For example, 1080 px at density
        // 2.625 gives 411.43, which truncates to 411 for the adaptive size.
        int adWidth = (int) (((float) outMetrics.widthPixels) / outMetrics.density);
        bannerAdView.setAdSize(AdSize.a( this, adWidth));
        bannerAdView.loadAd(adRequest);
        // Requested on every call, after the banner load has started.
        requestConsent();
    }
        
        @Override
        public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An interrupted permission request delivers empty arrays
            if (permissions.length == 0) {
                return;
            }
            // Only the first permission is reported.
            String message = ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED ? "Permission granted" : "Opps..Permission Denied";
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            // A missing key returns the AppConfig default, so the fallbacks in initializeAds and
            // showInterstitialAd stay consistent.
            SharedPreferences sharedPreferences = getSharedPreferences("mydatasave", Context.MODE_PRIVATE);
            bannerAdUnitId = sharedPreferences.getString("ad_banner", AppConfig.bannerAdId);
            interstitialAdUnitId = sharedPreferences.getString("ad_interstial", AppConfig.interstitialAdId);
            // Runs after the ids are read, because the banner falls back to bannerAdUnitId. It
            // uses none of the views looked up below.
            initializeAds();
            startChatLayout = (RelativeLayout) findViewById(R.id.start_chat);
            startCallLayout = (RelativeLayout) findViewById(R.id.start_call);
            startVideoLayout = (RelativeLayout) findViewById(R.id.start_Video);
            rateText = (TextView) findViewById(R.id.rate);
            moreAppsText = (TextView) findViewById(R.id.more_app);
            shareAppText = (TextView) findViewById(R.id.iShare_App);
            // Each view gets its own mode, 2 to 7, and one listener class dispatches on that
            // number.
            startCallLayout.setOnClickListener(new MainMenuClickListener(this, 2));
            startChatLayout.setOnClickListener(new MainMenuClickListener(this, 3));
            startVideoLayout.setOnClickListener(new MainMenuClickListener(this, 4));
            moreAppsText.setOnClickListener(new MainMenuClickListener(this, 5));
            rateText.setOnClickListener(new MainMenuClickListener(this, 6));
            shareAppText.setOnClickListener(new MainMenuClickListener(this, 7));
        }   
           
        /**
         * Only delegates, so the banner and dialogs are not released here.
         */
        @Override
        public final void onDestroy() {
            super.onDestroy();
        }
}
