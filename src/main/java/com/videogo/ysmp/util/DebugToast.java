/*
 * Shows a long Toast, marked as debug-only, only when YsmpConfig is in debug mode; calls from
 * other threads are reposted to the main looper, where the Toast is then shown.
 */
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.videogo.ysmp.api.YsmpConfig;

public class DebugToast {

    /**
     * 只有debug模式，才能弹窗
     */
    public static void show(String msg) {
        if (YsmpConfig.getInstance().isDebug()) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Toast.makeText(YsmpConfig.getInstance().getApplication(), "该Toast只有Debug模式弹出\n" + msg, Toast.LENGTH_LONG).show();
            } else {
                new Handler(Looper.getMainLooper()).post(() -> show(msg));
            }
        }
    }
}
