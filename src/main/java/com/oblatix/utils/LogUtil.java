/*
 * Forwards tagged messages to android.util.Log at five levels, each call first checking one shared
 * switch that silences all five together.
 */
package com.oblatix.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Starts true, so messages print until setLogPrintEnable(false) or a direct write clears it.
     */
    public static boolean IS_LOG = true;

    public static void e(String tag, String msg) {
        if (IS_LOG) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (IS_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (IS_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (IS_LOG) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (IS_LOG) {
            Log.v(tag, msg);
        }
    }

    /**
     * Sets only this Java flag; the native library's own setLogPrintEnable is not called here.
     */
    public static void setLogPrintEnable(boolean enable) {
        IS_LOG = enable;

    }
}
