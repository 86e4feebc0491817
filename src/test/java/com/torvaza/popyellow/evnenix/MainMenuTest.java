/*
 * Drives MainActivity through Robolectric. The call and chat entries go through the interstitial
 * flow, the video entry asks for the camera permission, and the links open store, web and share
 * intents. Back shows either the rate dialog or a promoted-app dialog whose image comes from a
 * local server. It also checks the consent warnings and the banner, and how the video call screen
 * finishes.
 */
package com.torvaza.popyellow.evnenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import w2.AdView;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTestBase {

    /**
     * The store link that the rate entry and the rate dialog open.
     */
    static final String STORE_PAGE = "market://details?id=com.torvaza.popyellow.evnenix";

    ActivityController<MainActivity> controller;
    MainActivity activity;

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for explicit intents, the data string for links and null when
        // nothing was started, so one helper checks both kinds.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Runs main looper tasks one by one until the ad is loaded, before it is dismissed. */
    static void runUntilLoaded(BooleanSupplier loaded) {
        // Runs single tasks rather than idling, so the test can stop after the load and before the
        // dismissal. It gives up after 20 tasks and then fails the assertion.
        for (int i = 0; i < 20 && !loaded.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(loaded.getAsBoolean());
    }

    @Test
    public void startCallOpensTheCallScreenWhenTheAdIsDismissed() {
        // A non-empty id makes the load succeed instead of failing.
        AppConfig.interstitialAdId = "unit";
        start().findViewById(R.id.start_call).performClick();
        Dialog shown = activity.loadingDialog;
        assertTrue(shown.isShowing());
        controller.pause().resume();
        runUntilLoaded(() -> activity.interstitialAd != null);
        // Loaded but not yet dismissed: nothing has been started, which shows the call screen
        // waits for dismissal.
        assertNull(nextStarted());

        // The remaining tasks dismiss the ad; its callback clears interstitialAd and opens
        // CallingActivity.
        idle();
        assertEquals(CallingActivity.class.getName(), nextStarted());
        assertNull(activity.interstitialAd);
        assertFalse(shown.isShowing() || activity.loadingDialog.isShowing());
        // The entry does not stay activated once the call screen opens.
        assertFalse(activity.startCallLayout.isActivated());
    }

    @Test
    public void startChatWithoutAnAdIdOpensTheChatThroughTheFailedLoad() {
        // With no ad id the load fails, and the failure alone opens the chat and closes the
        // loading dialog.
        start().findViewById(R.id.start_chat).performClick();
        idle();
        assertEquals(MessageActivity.class.getName(), nextStarted());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void startVideoAsksForTheCameraBeforeOpeningTheVideoCall() {
        start().findViewById(R.id.start_Video).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1, asking for the camera only.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        idle();
        // Without the grant, nothing opens even after the looper runs.
        assertNull(nextStarted());

        // Once granted, the same tap skips the request and opens the video call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.start_Video).performClick();
        idle();
        assertEquals(CameracallActivity.class.getName(), nextStarted());
    }

    @Test
    public void permissionResultToastSaysWhetherTheCameraIsGranted() {
        String[] camera = {Manifest.permission.CAMERA};
        // Empty result arrays show no toast at all.
        start().onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowToast.getLatestToast());
        // -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, camera, new int[]{-1});
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED. The app has also been granted the camera before this call, so
        // the result and the real permission state agree.
        activity.onRequestPermissionsResult(1, camera, new int[]{0});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenMoreAppsTheStorePageAndShare() {
        // The more-apps entry opens whatever policyUrl holds.
        AppConfig.policyUrl = "https://example.com/more";
        start().findViewById(R.id.more_app).performClick();
        assertEquals("https://example.com/more", nextStarted());
        activity.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE, nextStarted());

        activity.findViewById(R.id.iShare_App).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text names the app and links its store page over https.
        assertEquals("Evnenix ** Install from this link : https://play.google.com/store/apps/details?id=com.torvaza.popyellow.evnenix",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        String webPage = "http://play.google.com/store/apps/details?id=com.torvaza.popyellow.evnenix";
        start();
        // Only the web page intent resolves, and checkActivities(true) makes starting an
        // unresolved intent throw. The store link therefore fails, and the web page opens instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), app("browser"));
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(webPage, nextStarted());
    }

    @Test
    public void backWithoutAPromotedAppOffersRateOrExit() {
        // With no promoted package, back shows the plain rate dialog.
        start().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us:", shadowOf(dialog).getTitle().toString());
        // Rating opens this app's store page and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE_PAGE, nextStarted());
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // The negative button finishes the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAPromotedAppShowsItsMessageAndImage() throws Exception {
        // A non-empty package name switches back to the promoted-app dialog that shows this
        // message and image.
        AppConfig.appPackageName = "com.example.promoted";
        AppConfig.dialogMessage = "Try it";
        // The image is served from a file in the project by the local server.
        AppConfig.dialogImageUrl = serve(200, "image/png", Files.readAllBytes(Paths.get("stubs/config-server/icon_rate.png")));
        start().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try it", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        ImageView image = dialog.findViewById(R.id.imageButton);
        Drawable placeholder = image.getDrawable();
        // The image loads off the main thread, so the test polls until the placeholder drawable is
        // replaced.
        idleUntil(() -> image.getDrawable() != placeholder);
        assertNotSame(placeholder, image.getDrawable());

        // Both the button and the image open the promoted package's store page.
        dialog.findViewById(R.id.buttony).performClick();
        assertEquals("market://details?id=com.example.promoted", nextStarted());
        image.performClick();
        assertEquals("market://details?id=com.example.promoted", nextStarted());
        // The close button dismisses the dialog and finishes the menu.
        dialog.findViewById(R.id.buttonx).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentRunsOnCreateAndOnResumeAndTheBannerIsAdded() {
        AppConfig.bannerAdId = "banner-unit";
        start();
        // Exactly two warnings, one from onCreate and one from onResume, since no consent service
        // exists under Robolectric.
        assertEquals(2, ShadowLog.getLogsForTag("FadeMove").stream()
                .filter(log -> log.type == Log.WARN && log.msg.equals("2: No consent service is available")).count());
        FrameLayout container = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        // Exactly one AdView is added, carrying the configured banner unit.
        assertEquals("banner-unit", ((AdView) container.getChildAt(0)).adUnitId);
    }

    @Test
    public void leavingTheVideoCallFinishesItAfterTheAdOrAFailedLoad() {
        // With no ad id, back starts a load that fails; the screen finishes only once the looper
        // runs.
        CameracallActivity camera = Robolectric.buildActivity(CameracallActivity.class).setup().get();
        idle();
        camera.onBackPressed();
        // Not finishing yet: the decision waits for the load result.
        assertFalse(camera.isFinishing());
        idle();
        assertTrue(camera.isFinishing());

        // With an id, the ad loads and the screen stays open until it is dismissed.
        AppConfig.interstitialAdId = "unit";
        camera = Robolectric.buildActivity(CameracallActivity.class).setup().get();
        idle();
        camera.onBackPressed();
        // The lambda needs an effectively final variable, and camera has been reassigned.
        CameracallActivity shown = camera;
        runUntilLoaded(() -> shown.interstitialAd != null);
        assertFalse(camera.isFinishing());
        idle();
        // Dismissal clears the ad and finishes the screen.
        assertNull(camera.interstitialAd);
        assertTrue(camera.isFinishing());
    }
}
