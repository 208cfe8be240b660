package com.videogo.common;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Both methods have empty bodies, so calling them has no effect.
 */
public class StethoHelper {

    public static void init(final Context context) {

    }

    public static void addInterceptor(OkHttpClient.Builder builder) {

    }

}
