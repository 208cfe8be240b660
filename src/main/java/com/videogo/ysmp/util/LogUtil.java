package com.videogo.ysmp.util;

import android.util.Log;

/**
 * The mini program SDK's log: debug and info lines only when the SDK runs in debug mode
 * (YsmpConfig.setDebug), errors always. Every line is tagged with the configured tag.
 */
public class LogUtil {

    public static boolean sDebug = false;
    public static String sTag = "Ysmp";

    public static void config(boolean debug, String tag) {
        sDebug = debug;
        if (tag != null) {
            sTag = tag;
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(sTag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(sTag, tag + ": " + msg);
        }
    }

    public static void e(String msg) {
        Log.e(sTag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(sTag, String.valueOf(throwable), throwable);
    }
}
