/*
 * Keeps per-method consent flags in a private SharedPreferences file and asks the user with a
 * Yes/No dialog when no consent is stored. checkAuth reads the flag through isAuth; a stored true
 * calls onConfirm at once, otherwise the dialog's buttons save true or false under the same key
 * and then call onConfirm or onDeny. The preferences object is created lazily by getSp on first
 * use and then shared by every method here.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.widget.EzDialog;

public class AuthHelper {

    public static SharedPreferences sharedPreferences;

    /**
     * Returns true whatever version, method and module names are passed.
     */
    public static boolean checkMethod(String apiVersion, String methodName, String moduleName) {
        return true;
    }

    /**
     * 检查接口授权，若未授权，则弹窗 Yes/No
     */
    public static void checkAuth(String className, String methodName, String message, Activity activity, YsmpAuthCallback callback) {
        // A stored false, written when the user tapped cancel, also fails this check, so the
        // dialog is shown again on the next call.
        if (isAuth(className, methodName)) {
            callback.onConfirm();
        } else {
            new EzDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.ysmp_apply_permission))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ysmp_confirm, (dialog, which) -> {
                        AuthHelper.put(className, methodName, true);
                        callback.onConfirm();
                    })
                    .setNegativeButton(activity.getString(R.string.ysmp_cancel), (dialog, which) -> {
                        AuthHelper.put(className, methodName, false);
                        callback.onDeny();
                    })
                    .create()
                    .show();
        }
    }

    public static SharedPreferences getSp() {
        if (sharedPreferences == null) {
            // The Application comes from YsmpConfig, so it must be set there before the first
            // call.
            sharedPreferences = YsmpConfig.getInstance().getApplication().getSharedPreferences("YsmpPermissionCache", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static boolean isAuth(String className, String methodName) {
        // The key is the class name joined directly to the method name, e.g. "Camera" and "open"
        // give "Cameraopen"; a missing key counts as not granted.
        return getSp().getBoolean(className + methodName, false);
    }

    public static void put(String className, String methodName, Boolean enable) {
        getSp().edit()
                .putBoolean(className + methodName, enable)
                .apply();
    }

    public interface YsmpAuthCallback {
        void onConfirm();

        void onDeny();
    }
}
