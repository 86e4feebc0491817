package com.bumptech.glide;

import android.content.Context;

import app.http.RawResponse;

import java.util.Map;

/**
 * Stand-in for helpers of the image loader and of the HTTP client: c(context) gives a
 * RequestManager, j checks for null, E reads the charset of the Content-Type header, D gives a
 * response's cache entry.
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

    /** The charset parameter of Content-Type, or ISO-8859-1 when there is none. */
    public static String E(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "ISO-8859-1";
    }

    /** The response itself is its cache entry, unless Cache-Control forbids keeping it. */
    public static RawResponse D(RawResponse response) {
        String cacheControl = response.headers.get("Cache-Control");
        if (cacheControl != null && (cacheControl.contains("no-cache") || cacheControl.contains("no-store"))) {
            return null;
        }
        return response;
    }
}
