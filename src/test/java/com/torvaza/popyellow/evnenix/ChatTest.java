/*
 * Drives MessageActivity through Robolectric. Tapping message buttons shows the user's line and,
 * after a delay, the reply; the call and video icons go through the interstitial flow; the about
 * dialog offers mail feedback; replay asks for confirmation; and reply ten opens the store page.
 */
package com.torvaza.popyellow.evnenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import config.AppConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {

    ActivityController<MessageActivity> controller;
    MessageActivity activity;

    @Before
    public void start() {
        // setup() creates, starts and resumes the screen, and idle then runs whatever it posted.
        controller = Robolectric.buildActivity(MessageActivity.class).setup();
        activity = controller.get();
        idle();
    }

    int visibility(String name, int n) {
        // Looks an id up by name at run time, so "fdiscussion" with 2 means R.id.fdiscussion2;
        // this lets the tests loop over the fifteen numbered views.
        return activity.findViewById(activity.getResources().getIdentifier(name + n, "id", activity.getPackageName())).getVisibility();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void waitForReplies() {
        // Advances the looper clock 510 ms and runs every task due by then; the tests rely on
        // replies being posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
    }

    Intent nextStarted() {
        // Each call consumes the recorded intent, so repeated calls walk the started screens in
        // order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messageButtonShowsItsLineThenTheReply() {
        click(R.id.mesg1);
        // The tap shows the user's line at once and hides that button's frame, while the reply
        // stays hidden until the delay passes.
        assertEquals(View.VISIBLE, activity.maleDiscussion1.getVisibility());
        assertEquals(View.GONE, activity.messageFrame1.getVisibility());
        assertEquals(View.GONE, activity.femaleDiscussion1.getVisibility());
        waitForReplies();
        assertEquals(View.VISIBLE, activity.femaleDiscussion1.getVisibility());
        assertSame(activity.findViewById(R.id.ScrollRoom), activity.scrollRoom);
    }

    @Test
    public void buttonsOfBothRangesRevealTheirOwnReplies() {
        click(R.id.mesg2);
        click(R.id.mesg11);
        waitForReplies();
        for (int n = 1; n <= 15; n++) {
            // Only the replies for the two tapped buttons appear; the other thirteen stay gone.
            assertEquals("reply " + n, n == 2 || n == 11 ? View.VISIBLE : View.GONE, visibility("fdiscussion", n));
        }
    }

    @Test
    public void replyEightAlsoLoadsAnInterstitial() {
        click(R.id.mesg8);
        waitForReplies();
        assertEquals(View.VISIBLE, activity.femaleDiscussion8.getVisibility());
        // Reply eight's reveal also brings up the loading dialog.
        assertSame(activity.loadingDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void callAndVideoIconsOpenTheirScreensAfterTheAd() {
        // A non-empty id lets the load succeed, so the screen opens through dismissal rather than
        // through failure.
        AppConfig.interstitialAdId = "unit";
        click(R.id.calo);
        Dialog shown = activity.loadingDialog;
        assertTrue(shown.isShowing());
        controller.pause().resume();
        idle();
        // The ad has been loaded and dismissed, and the call screen was started only then.
        assertEquals(CallingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Neither the first dialog nor the current one is left showing.
        assertFalse(shown.isShowing() || activity.loadingDialog.isShowing());
        assertNull(activity.interstitialAd);

        // With no ad id the failed load opens the screen.
        AppConfig.interstitialAdId = "";
        // With an empty id the load fails and the video screen opens straight away.
        click(R.id.vido);
        idle();
        assertEquals(CameracallActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Neither icon stays activated after its screen opens.
        assertFalse(activity.call_button.isActivated() || activity.video_button.isActivated());
    }

    @Test
    public void aboutOffersFeedbackByMail() {
        click(R.id.rato);
        View about = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.feedback_email);
        about.performClick();
        // With no app resolving a send intent, only a toast appears and nothing is started.
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        Intent mail = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Registering a mail app for text/plain sends gives the intent somewhere to resolve.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app("mail"));
        about.performClick();
        Intent chooser = nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The inner send intent addresses the feedback mail to one recipient.
        assertArrayEquals(new String[]{"feedback@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Only the chooser was started, not the send intent as well.
        assertNull(nextStarted());
    }

    @Test
    public void replayResetsTheRoomOnYesOnly() {
        click(R.id.mesg1);
        waitForReplies();
        click(R.id.StartChatAgain);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Replay Chat ?", shadowOf(ask).getMessage().toString());
        // The negative answer dismisses the dialog and leaves the chat as it was.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        // Reply one is still visible after the declined replay.
        assertEquals(View.VISIBLE, activity.femaleDiscussion1.getVisibility());

        click(R.id.mesg2);
        click(R.id.StartChatAgain);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        for (int n = 1; n <= 15; n++) {
            // After a yes, all fifteen frames are shown again and every line is hidden, including
            // reply two, which had not yet arrived.
            assertEquals(View.VISIBLE, visibility("Frame", n));
            assertEquals(View.GONE, visibility("mdiscussion", n));
            assertEquals(View.GONE, visibility("fdiscussion", n));
        }
        // The replay also brings up the loading dialog.
        assertSame(activity.loadingDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void replyTenOpensTheStoreAndBackClosesTheChat() {
        activity.femaleDiscussion10.performClick();
        // Reply ten opens this app's store page.
        assertEquals("market://details?id=com.torvaza.popyellow.evnenix", nextStarted().getDataString());
        // Back on the chat finishes at once, with no two-press step.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
