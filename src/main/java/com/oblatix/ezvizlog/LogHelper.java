/*
 * Static logging wrappers that send debug output to either the xlog Log class or android.util.Log
 * under one shared tag. Each call reads the two public static flags at that moment, so callers can
 * switch logging or the backend at runtime without reinitialising anything.
 */
package com.oblatix.ezvizlog;

import android.annotation.SuppressLint;

import com.tencent.mars.xlog.Log;

/**
 * Every method here does nothing unless log is true, and it is false by default. xlog picks the
 * xlog backend over android.util.Log. All output uses the tag "OblatixLog".
 */
@SuppressLint("LogUse")
public class LogHelper {

    public static final String TAG = "OblatixLog";
    /**
     * Global switch read on every call; LogCore's debug lines and background exception reports
     * depend on it.
     */
    public static boolean log = false;
    /**
     * When false, the platform logger is used instead. Flipping it affects only later messages.
     */
    public static boolean xlog = true;

    /**
     * The parameter shadows the flag, hence the qualified LogHelper.log in the check.
     */
    public static void d(String log) {
        if (LogHelper.log) {
            if (xlog) {
                Log.d(TAG, log);
            } else {
                android.util.Log.d(TAG, log);
            }
        }
    }

    public static void e(String log) {
        if (LogHelper.log) {
            if (xlog) {
                Log.e(TAG, log);
            } else {
                android.util.Log.e(TAG, log);
            }
        }
    }

    public static void i(String log) {
        if (LogHelper.log) {
            if (xlog) {
                Log.i(TAG, log);
            } else {
                android.util.Log.i(TAG, log);
            }
        }
    }

    public static void v(String log) {
        if (LogHelper.log) {
            if (xlog) {
                Log.v(TAG, log);
            } else {
                android.util.Log.v(TAG, log);
            }
        }
    }

    public static void w(String log) {
        if (LogHelper.log) {
            if (xlog) {
                Log.w(TAG, log);
            } else {
                android.util.Log.w(TAG, log);
            }
        }
    }

    public static void d(String log, Throwable throwable) {
        if (LogHelper.log) {
            if (xlog) {
                Log.d(TAG, log, throwable);
            } else {
                android.util.Log.d(TAG, log, throwable);
            }
        }
    }

    public static void e(String log, Throwable throwable) {
        if (LogHelper.log) {
            if (xlog) {
                Log.e(TAG, log, throwable);
            } else {
                android.util.Log.e(TAG, log, throwable);
            }
        }
    }

    public static void w(String log, Throwable throwable) {
        if (LogHelper.log) {
            if (xlog) {
                Log.w(TAG, log, throwable);
            } else {
                android.util.Log.w(TAG, log, throwable);
            }
        }
    }

    /**
     * Logs the throwable with an empty message. LogCore reports exceptions from its background
     * tasks this way.
     */
    public static void w(Throwable throwable) {
        if (LogHelper.log) {
            if (xlog) {
                Log.w(TAG, "", throwable);
            } else {
                android.util.Log.w(TAG, "", throwable);
            }
        }
    }


}
