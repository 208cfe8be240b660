/*
 * Static helpers for widgets: converting dp to whole pixels and showing a short toast.
 */
package com.videogo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Small helpers of the widgets.
 */
public class Utils {

    /**
     * dp to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the truncating cast rounds to nearest: 3 dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
