/*
 * Wraps android.util.Log behind one static on/off switch and an optional tag prefix. Every level
 * method checks sLogEnable first, builds the tag with tag() and guards the text with msg(), so
 * nothing reaches logcat while logging is off. The one-letter methods and printLog only forward to
 * the level methods, so they follow the same switch and prefix. config or setLogEnable can be
 * called at any time and affects only later calls.
 */
package com.videogo.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具：按开关输出到 logcat
 */
public class LogUtil {

    /**
     * Shared by all methods and on from the start, so logs are written until setLogEnable(false)
     * or config turns them off.
     */
    private static boolean sLogEnable = true;

    private static String sPrefix = "";

    public static void setLogEnable(boolean enable) {
        sLogEnable = enable;
    }

    /**
     * 设置日志开关及输出前缀
     */
    public static void config(boolean enable, String prefix) {
        sLogEnable = enable;
        // A null prefix is stored as empty, so tag() falls back to the plain tag.
        sPrefix = prefix == null ? "" : prefix;
    }

    private static String tag(String tag) {
        // Prefix and tag are joined with no separator, so prefix "App" and tag "Net" give
        // "AppNet". A null tag becomes the text "null".
        return TextUtils.isEmpty(sPrefix) ? String.valueOf(tag) : sPrefix + tag;
    }

    private static String msg(String msg) {
        // A null message is logged as the word null instead of being handed to Log as null.
        return msg == null ? "null" : msg;
    }

    public static void verboseLog(String tag, String msg) {
        if (sLogEnable) {
            Log.v(tag(tag), msg(msg));
        }
    }

    public static void debugLog(String tag, String msg) {
        if (sLogEnable) {
            Log.d(tag(tag), msg(msg));
        }
    }

    public static void debugLog(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.d(tag(tag), msg(msg), tr);
        }
    }

    public static void infoLog(String tag, String msg) {
        if (sLogEnable) {
            Log.i(tag(tag), msg(msg));
        }
    }

    public static void warnLog(String tag, String msg) {
        if (sLogEnable) {
            Log.w(tag(tag), msg(msg));
        }
    }

    public static void warnLog(String tag, Throwable tr) {
        if (sLogEnable) {
            Log.w(tag(tag), tr);
        }
    }

    public static void warnLog(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.w(tag(tag), msg(msg), tr);
        }
    }

    public static void errorLog(String tag, String msg) {
        if (sLogEnable) {
            Log.e(tag(tag), msg(msg));
        }
    }

    public static void errorLog(String tag, Throwable tr) {
        if (sLogEnable) {
            // The throwable's own message is used as the text; a null throwable or message is
            // logged as null.
            Log.e(tag(tag), msg(tr == null ? null : tr.getMessage()), tr);
        }
    }

    public static void errorLog(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.e(tag(tag), msg(msg), tr);
        }
    }

    /**
     * 打印接口耗时
     */
    public static void printLog(String msg, long costTime) {
        // printLog("login", 120) logs "login cost:120ms" at debug level under the tag HttpLog,
        // plus any prefix.
        debugLog("HttpLog", msg + " cost:" + costTime + "ms");
    }

    public static void d(String msg) {
        debugLog("LogUtil", msg);
    }

    public static void d(String tag, String msg) {
        debugLog(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        debugLog(tag, msg, tr);
    }

    public static void i(String msg) {
        infoLog("LogUtil", msg);
    }

    public static void i(String tag, String msg) {
        infoLog(tag, msg);
    }

    public static void w(String tag, String msg) {
        warnLog(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        warnLog(tag, tr);
    }

    public static void e(String msg) {
        errorLog("LogUtil", msg);
    }

    public static void e(String tag, String msg) {
        errorLog(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        errorLog(tag, msg, tr);
    }
}
