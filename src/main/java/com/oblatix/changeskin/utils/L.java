/*
 * A thin gate over android.util.Log: d and the one-argument e log under the ChangeSkin tag, i and
 * the two-argument e take the caller's tag, and each of the four checks debug first.
 */
package com.oblatix.changeskin.utils;

import android.util.Log;

/**
 * Log of the skin library; only written when debugging is on (SkinManager.init).
 */
public class L {
    public static final String TAG = "ChangeSkin";
    public static boolean debug = false;

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }
}
