/*
 * Runs runtime permission requests through React Native's PermissionAwareActivity.
 * requestPermissions first drops the permissions already held using getNotGranted. It then takes
 * the activity from a ReactContext's current activity or from an Activity context. The caller can
 * act in onPreRequest before the system dialog appears. The result listener gathers the refused
 * permissions and reports onGranted or onDenied; requestPermission adapts the single-permission
 * callback onto the multi-permission one.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions from a React page (a PermissionAwareActivity, or the current
 * activity of a React context). Permissions already held are granted at once; a refusal shows the
 * tips text. Without a page to ask from, the request counts as refused.
 */
public class PermissionUtil {

    /**
     * Shared by every request made here; the listener ignores results that carry any other code.
     */
    public static final int REQUEST_CODE = 0x5950;

    /**
     * Every method has a default, so callers override only what they need.
     */
    public interface OnPermissionCallback {
        default void onGranted() {
        }

        default void onDenied() {
        }

        /**
         * Called before the system dialog; running permissionExecutor shows it.
         */
        default void onPreRequest(Runnable permissionExecutor) {
            // The default shows the dialog at once; an override that never runs permissionExecutor
            // means no grant or denial callback ever fires.
            permissionExecutor.run();
        }
    }

    public interface OnPermissionsCallback {
        void onGranted();

        void onDenied(@Nullable List<String> notGrantedPermissions);

        default void onPreRequest(Runnable permissionExecutor) {
            permissionExecutor.run();
        }
    }

    public static void requestPermission(Context context, String permission, String tips, final OnPermissionCallback callback) {
        // The single permission is wrapped in an array; the list of refused permissions is dropped
        // because only one was asked for.
        requestPermissions(context, new String[]{permission}, tips, new OnPermissionsCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(@Nullable List<String> notGrantedPermissions) {
                callback.onDenied();
            }

            @Override
            public void onPreRequest(Runnable permissionExecutor) {
                callback.onPreRequest(permissionExecutor);
            }
        });
    }

    public static void requestPermissions(final Context context, final String[] permissions, final String tips,
                                          final OnPermissionsCallback callback) {
        // Only missing permissions are requested; when every one is already held, no dialog
        // appears and onGranted runs synchronously.
        List<String> missing = getNotGranted(context, permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // getCurrentActivity can be null when no React activity is in front.
        Activity activity = context instanceof ReactContext ? ((ReactContext) context).getCurrentActivity()
                : context instanceof Activity ? (Activity) context : null;
        // instanceof is also false for null, so a missing activity or one that cannot ask both end
        // here as a denial.
        if (!(activity instanceof PermissionAwareActivity)) {
            LogUtil.e("no page to ask for " + missing);
            callback.onDenied(missing);
            return;
        }
        final PermissionAwareActivity awareActivity = (PermissionAwareActivity) activity;
        // The refusal toast uses the application context rather than the activity that showed the
        // dialog.
        final Context appContext = activity.getApplicationContext();
        final String[] asked = missing.toArray(new String[0]);
        callback.onPreRequest(new Runnable() {
            @Override
            public void run() {
                awareActivity.requestPermissions(asked, REQUEST_CODE, new PermissionListener() {
                    @Override
                    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                        if (requestCode != REQUEST_CODE) {
                            return false;
                        }
                        List<String> refused = new ArrayList<>();
                        for (int i = 0; i < permissions.length; i++) {
                            // A permission with no matching grant entry counts as refused. For
                            // example, permissions [CAMERA, RECORD_AUDIO] with grantResults
                            // [GRANTED] give refused [RECORD_AUDIO].
                            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                refused.add(permissions[i]);
                            }
                        }
                        if (refused.isEmpty()) {
                            callback.onGranted();
                        } else {
                            if (!TextUtils.isEmpty(tips)) {
                                Toast.makeText(appContext, tips, Toast.LENGTH_LONG).show();
                            }
                            callback.onDenied(refused);
                        }
                        // True tells the activity that this result was handled here.
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Keeps the input order; a permission listed twice appears twice when it is not held.
     */
    public static List<String> getNotGranted(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : Arrays.asList(permissions)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
