/*
 * Boots the manifest's launcher activity under Robolectric and waits until it has stored something
 * in the "mydatasave" preferences. It then runs six more seconds of main-looper time, so that
 * delayed work can play out. It prints which activity ended up on screen and the stored keys, and
 * renders the launcher's window to a PNG.
 */
package com.torvaza.popyellow.evnenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the manifest's launcher activity under Robolectric against the
 * config server stand-in, and reports what is on screen. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no launcher activity in the manifest, launch is null and the run fails here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // window has a laid-out size for the screenshot below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        SharedPreferences prefs = context.getSharedPreferences("mydatasave", Context.MODE_PRIVATE);
        // Polls at most 100 times at 100 ms each, about ten seconds of real time, and idles the
        // main looper each round to run whatever other threads posted to it; it stops at the first
        // stored key.
        for (int i = 0; i < 100 && prefs.getAll().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Six seconds of simulated looper time, not real waiting, which runs delayed posts such as
        // a timed move to another screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Robolectric records started activities instead of launching them, so null means the
        // launcher started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("On screen: " + (next == null ? launcher.getName() : next.getComponent().getClassName()));
        System.out.println("Stored config (" + prefs.getAll().size() + " keys):");
        // The TreeMap sorts the keys so that the listing has the same order on every run.
        new TreeMap<>(prefs.getAll()).forEach((key, value) -> System.out.println("  " + key + " = " + value));
        // This is always the launcher's own window, even when another activity was started.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start-screen.png");
    }
}
