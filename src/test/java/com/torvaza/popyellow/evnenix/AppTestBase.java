/*
 * Shared base for the screen tests. Before each test it resets the AppConfig statics the screens
 * read, since they would otherwise carry values from one test into the next, and it fixes media
 * info for ShadowMediaPlayer. serve starts a local HTTP server that the after-hook stops, and the
 * static helpers drive the main looper.
 */
package com.torvaza.popyellow.evnenix;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Resets the config that a test may have set, and serves a test's own HTTP answers.
 */
public abstract class AppTestBase {

    public HttpServer server;

    @Before
    public void resetConfig() {
        // Only these six fields are reset; configUrl and the rest keep whatever the last test set.
        AppConfig.bannerAdId = AppConfig.interstitialAdId = AppConfig.policyUrl = "";
        AppConfig.appPackageName = AppConfig.dialogMessage = AppConfig.dialogImageUrl = "";
        // Every media source reports a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves one answer at every path and gives its url. */
    public String serve(int status, String contentType, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port. Only the latest server is kept in the field,
        // and that is the one stopServer stops.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The "/" context matches any path, so "/file" is just a valid url on the server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    /** Runs the main looper until work done on another thread has reached it. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds of 50 ms, about five seconds, without failing; callers assert
        // the outcome themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An installed app that answers an intent, for the package manager to resolve it to. */
    public static ResolveInfo app(String name) {
        // The package name and the class name are the same string, enough for the package manager
        // to resolve to it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name;
        return info;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
