package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import q2.a_2;
import r2.b_2;

/**
 * Stand-in for the image loader's request builder: x sets the url, w fetches it off the main
 * thread, decodes it and puts it into the target on the main thread.
 */
public final class RequestBuilder extends a_2 {

    public final RequestManager requestManager;
    public final Class L;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.L = transcodeClass;
    }

    public RequestBuilder x(Object model) {
        this.model = model;
        return this;
    }

    /**
     * The options are ignored, and a failed fetch is only logged, leaving the target untouched;
     * Glide applies the options and reports a failed load to the target.
     */
    public void w(b_2 target, a_2 options) {
        final String url = String.valueOf(model);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> target.a(bitmap));
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
