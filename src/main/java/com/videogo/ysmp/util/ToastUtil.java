/*
 * Posts a short toast to the main looper so it can be called from any thread, showing it with
 * YsmpConfig's application and skipping it when none is set.
 */
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.videogo.ysmp.api.YsmpConfig;

public class ToastUtil {

    /**
     * Shows a short toast on the main thread, from any thread.
     */
    public static void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application is read when the post runs, not when showToast is called.
                if (YsmpConfig.getInstance().getApplication() != null) {
                    Toast.makeText(YsmpConfig.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
