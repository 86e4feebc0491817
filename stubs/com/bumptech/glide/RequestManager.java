package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the image loader's request manager of one context.
 */
public final class RequestManager {

    public final Glide j;
    public final Context k;

    public RequestManager(Glide glide, Context context) {
        this.j = glide;
        this.k = context;
    }
}
