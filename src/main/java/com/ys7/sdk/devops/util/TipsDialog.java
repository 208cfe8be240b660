/*
 * Shows a tip in an AlertDialog on the current activity, up to a set number of times per tip, and
 * counts displays in shared preferences. Each request is posted to the main looper. The static
 * showing flag, cleared by the dismiss listener, stops a second tip from opening over the first; a
 * blocked tip is dropped, not queued. Choosing never-again sets the stored count to the limit, so
 * later requests return early.
 */
package com.ys7.sdk.devops.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.data.FilePreference;

public class TipsDialog {
    public static boolean showing = false;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showOneTimeTipsDialog(String title, String message) {
        showTipsDialog(1, title, message);
    }

    public static void showDoubleTimesTipsDialog(String title, String message) {
        showTipsDialog(2, title, message);
    }

    public static void showTripleTimesTipsDialog(String title, String message) {
        showTipsDialog(3, title, message);
    }

    /**
     * With Integer.MAX_VALUE as the limit, the count never reaches it in practice, so the tip
     * appears each time unless the user opts out.
     */
    public static void showTipsDialog(String title, String message) {
        showTipsDialog(Integer.MAX_VALUE, title, message);
    }

    public static void showTipsDialog(int maxShowingTimes, String title, String message) {
        // Posting moves the check and the dialog onto the main thread, where the showing flag is
        // read and written.
        mainHandler.post(() -> showTipsIfNeeded(title, message, maxShowingTimes));
    }

    public static void showTipsIfNeeded(String title, String message, int maxShowingTimes) {
        if (showing) {
            return;
        }
        // The key comes from the hash of the concatenated text, so ("ab","c") and ("a","bc") share
        // one counter, as do any texts whose hashes collide.
        String preKey = "tips-" + (title + message).hashCode();
        SharedPreferences preference = FilePreference.getInstance().getPreferences();
        int times = preference.getInt(preKey, 0);
        if (times >= maxShowingTimes) {
            return;
        }
        // With no current activity, the request is dropped without being counted.
        Activity activity = DevOps.getCurrentActivity();
        if (activity == null) {
            return;
        }
        showing = true;
        // The count rises before the dialog shows, so a display counts even if no button is
        // tapped. Example with limit 2: the first call stores 1, the second stores 2, and the
        // third returns at the check above.
        preference.edit().putInt(preKey, ++times).apply();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setOnDismissListener(dialog -> onTipsDismissed(dialog))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("知道了", (dialog, which) -> onAcknowledgeClick(dialog, which));
        // The never-again button is offered only when further displays remain. With limit 2, the
        // first display has it and the second does not. A one-time tip never shows it, because 1
        // is not below 1.
        if (times < maxShowingTimes) {
            builder.setNegativeButton("不再提示", (dialog, which) -> onNeverShowAgainClick(preKey, maxShowingTimes, dialog, which));
        }
        builder.show();
    }

    public static void onTipsDismissed(DialogInterface dialog) {
        showing = false;
    }
    
    public static void onAcknowledgeClick(DialogInterface dialog, int which) {

    }

    public static void onNeverShowAgainClick(String preKey, int maxShowingTimes, DialogInterface dialog, int which) {
        // Storing the limit makes times >= maxShowingTimes true on every later call.
        FilePreference.getInstance().getPreferences().edit().putInt(preKey, maxShowingTimes).apply();
    }

}
