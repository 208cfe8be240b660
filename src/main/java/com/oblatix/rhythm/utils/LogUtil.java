/*
 * Thin wrappers over android.util.Log: d, v, w and printErrStackTrace log only when RhythmSdk
 * reports debug mode, while e and i always log.
 */
package com.oblatix.rhythm.utils;

import android.util.Log;

import com.oblatix.rhythm.RhythmSdk;

public class LogUtil {
    public static void d(String tag, String msg) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs only the throwable's message at debug level, not its stack trace; a null throwable or a
     * null message logs nothing.
     */
    public static void printErrStackTrace(String tag, Throwable tr) {
        if (RhythmSdk.Companion.isDebug()) {
            if (tr != null && tr.getMessage() != null)
                Log.d(tag, tr.getMessage());
        }
    }

    /**
     * format and args are ignored; tr must be non-null when debug is on, because its message is
     * read without a null check.
     */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (RhythmSdk.Companion.isDebug()) {
            if (tr.getMessage() != null)
                Log.d(tag, tr.getMessage());
        }
    }

    public static void v(String tag, String msg) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (RhythmSdk.Companion.isDebug()) {
            Log.w(tag, tr);
        }
    }
}
