/*
 * Keeps a per-store flag in private shared preferences recording whether the app has been praised
 * in that store. praise sets it to true with apply and ignores a null context, while isPraised
 * reads it and defaults to false.
 */
package com.videogo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录当前应用是否已好评
 */
public class PraiseUtil {

    public static final String PRAISE_PREFERENCES = "PraisePreferences";

    public static boolean isPraised(Context context, String store) {
        return context.getSharedPreferences(PRAISE_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(store, false);
    }

    public static void praise(Context context, String store) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PRAISE_PREFERENCES, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(store, true);
        editor.apply();
    }
}
