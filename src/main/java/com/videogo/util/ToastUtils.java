/*
 * Shows one toast at a time. showToast cancels the toast kept in sToast before showing a new one,
 * and does that work on the main thread: inline when already there, posted through MAIN_HANDLER
 * otherwise. The short and long helpers take their context from LocalInfo and show nothing when it
 * is unavailable.
 */
package com.videogo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * 提示：同一时刻只显示一个，新的替换旧的；可在任意线程调用
 */
public class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Read and written only inside the runnable, which always runs on the main thread, so no
     * locking is needed.
     */
    private static Toast sToast;

    private static void showToast(final Context context, final CharSequence text, final View view, final int duration) {
        if (context == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                if (view != null) {
                    // A custom view needs a plain Toast with setView; the text is ignored in this
                    // branch.
                    sToast = new Toast(context.getApplicationContext());
                    sToast.setView(view);
                    sToast.setDuration(duration);
                } else {
                    sToast = Toast.makeText(context.getApplicationContext(), text, duration);
                }
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        showToast(context, text, null, duration);
    }

    public static void show(Context context, int resId, int duration) {
        if (context != null) {
            // The string resource is resolved on the calling thread, before the hand-off to the
            // main thread.
            showToast(context, context.getText(resId), null, duration);
        }
    }

    /** 自定义样式的提示 */
    public static void show(Context context, View view, int duration) {
        showToast(context, null, view, duration);
    }

    private static Context appContext() {
        LocalInfo localInfo = LocalInfo.getInstance();
        // LocalInfo may be unset; the resulting null context makes show do nothing.
        return localInfo == null ? null : localInfo.getContext();
    }

    public static void showShort(int resId) {
        show(appContext(), resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(appContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(appContext(), resId, Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence text) {
        show(appContext(), text, Toast.LENGTH_LONG);
    }
}
