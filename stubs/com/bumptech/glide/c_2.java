package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for helpers of the image loader: c(context) gives a RequestManager, j checks for null.
 */
public final class c_2 {

    public RequestManager c(Context context) {
        return new RequestManager(Glide.a(context), context);
    }

    public static <T> T j(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
