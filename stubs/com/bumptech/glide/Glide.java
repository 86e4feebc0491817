package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point: a(context).n.c(context) gives a RequestManager.
 */
public final class Glide {

    private static Glide instance;

    public final c_2 n = new c_2();

    public static synchronized Glide a(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
