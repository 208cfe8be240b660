/*
 * Chooses how audio and storage permission are asked for, based on the host activity. For a
 * YsmpReactActivity the request goes to PermissionUtil with the live_talk_permission_denied_hint
 * text, and its granted or denied callback becomes permissionGranted(0) or permissionDenied(0) on
 * the listener; any other activity is handed to PermissionHelper. requestPermissionYsmp sends any
 * permission straight to PermissionUtil.
 */
package com.videogo.permission;

import android.Manifest;
import android.app.Activity;

import com.videogo.common.R;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.util.PermissionUtil;

public class PermissionWrapper {

  /**
   * 录音权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestAudio(final Activity activity, final PermissionHelper.PermissionListener listener) {
    // On this path the code is 0, not the PermissionsRequest code, and listener must not be null;
    // permissionCancel and permissionSetting are not called.
    if (activity instanceof YsmpReactActivity) {
      PermissionUtil.requestPermission(activity, Manifest.permission.RECORD_AUDIO,activity.getResources().getString(R.string.live_talk_permission_denied_hint), new PermissionUtil.OnPermissionCallback() {
        @Override
        public void onGranted() {
          listener.permissionGranted(0);
        }

        @Override
        public void onDenied() {
          listener.permissionDenied(0);
        }
      });
    } else {
      PermissionHelper.requestAudio(activity, listener);
    }
  }

  /**
   * 存储权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestStorage(final Activity activity, final PermissionHelper.PermissionListener listener) {
    if (activity instanceof YsmpReactActivity) {
      // Reuses the hint string from requestAudio.
      PermissionUtil.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,activity.getResources().getString(R.string.live_talk_permission_denied_hint), new PermissionUtil.OnPermissionCallback() {
        @Override
        public void onGranted() {
          listener.permissionGranted(0);
        }

        @Override
        public void onDenied() {
          listener.permissionDenied(0);
        }
      });
    } else {
      PermissionHelper.requestStorage(activity, listener);
    }
  }

  /**
   * 任一权限（小程序的请求方式）：提示文字取自 tipsResId
   */
  public static void requestPermissionYsmp(final Activity activity, String permission, int tipsResId, PermissionUtil.OnPermissionCallback callback) {
    // tipsResId is resolved to a string here before being passed on.
    PermissionUtil.requestPermission(activity, permission, activity.getResources().getString(tipsResId), callback);
  }
}
