package com.oblatix.dranevo.utils;

import android.util.Log;

import com.oblatix.dranevo.DraneVo;

/**
 * Log output of the data layer, tag "DraneVo". Debug lines only when DraneVo.loggable is set.
 */
public class Logger {

    public static final String TAG = "DraneVo";

    public static void d(String msg) {
        if (DraneVo.loggable) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
