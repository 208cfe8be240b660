/*
 * Thin wrapper over android.util.Log that writes every message under the tag HttpDNS, but only
 * while the static loggable flag is true. The flag is off by default, so every call is a no-op
 * until it is turned on.
 */
package com.oblatix.httpdns;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint("LogUse")
public class LogHelper {
    /**
     * whether logs are written to logcat
     */
    public static boolean loggable = false;

    public final static String TAG = "HttpDNS";

    public static void v(String message) {
        if (loggable) {
            Log.v(TAG, message);
        }
    }

    public static void d(String message) {
        if (loggable) {
            Log.d(TAG, message);
        }
    }

    public static void i(String message) {
        if (loggable) {
            Log.i(TAG, message);
        }
    }

    public static void w(String message) {
        if (loggable) {
            Log.w(TAG, message);
        }
    }

    public static void e(String message) {
        if (loggable) {
            Log.e(TAG, message);
        }
    }

    public static void d(String message, Throwable throwable) {
        if (loggable) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void e(String message, Throwable throwable) {
        if (loggable) {
            Log.e(TAG, message, throwable);
        }
    }

    public static void w(String message, Throwable throwable) {
        if (loggable) {
            Log.w(TAG, message, throwable);
        }
    }

    /**
     * Logs only the throwable's stack trace, with no message text.
     */
    public static void w(Throwable throwable) {
        if (loggable) {
            Log.w(TAG, throwable);
        }
    }

    /**
     * Process-wide switch checked by every method above; changing it affects all later calls.
     */
    public static void setLoggable(boolean loggable) {
        LogHelper.loggable = loggable;
    }

}
