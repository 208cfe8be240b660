/*
 * Requests Android runtime and special permissions through the Permissions4M builder and handles
 * what follows a refusal. The single-permission helpers and the force and storage-plus-camera
 * batches all end in the six-argument requestPermissions. That method picks the activity that
 * hosts the request, configures Permissions4M and, when showPage is true, sends each settings-page
 * intent to handlePageIntent. handlePageIntent either reports a grant that already holds, through
 * the listener or the Permissions4M proxy, or opens showPageIntentDialog. The two static dialog
 * fields are shared state: while one is non-null its show method returns without showing anything,
 * and dismissing that dialog clears it.
 */
package com.videogo.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.Permissions4M;
import com.joker.api.support.PermissionsPageManager;
import com.joker.api.wrapper.ListenerWrapper;
import com.joker.api.wrapper.Wrapper;
import com.videogo.common.ActivityStack;
import com.videogo.common.R;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.RomUtils;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PermissionHelper {

  public static final String TAG = "PermissionHelper";
  /**
   * Passed to requestUnderM, so requests also go through Permissions4M on platforms below Android
   * M.
   */
  public static final boolean REQUEST_UNDER_M = true;
  /**
   * Default showPage value; it is passed to requestNonShowRationale and also decides whether page
   * intents reach handlePageIntent.
   */
  public static final boolean REQUEST_SHOW_PAGE = true;
  /**
   * Non-null only while a settings-page dialog is showing; showPageIntentDialog returns early
   * while it is set, and the dialog's dismiss listener resets it.
   */
  public static EZDialog pageIntentDialog;
  /**
   * Same guard for the custom rationale dialog, reset by that dialog's dismiss listener.
   */
  public static EZDialog customRationaleDialog;

  /**
   * Adds two outcomes to the Permissions4M listener: permissionCancel when the user presses cancel
   * in either dialog or the request code has no PermissionsRequest entry, and permissionSetting
   * when the settings page is opened with a plain startActivity.
   */
  public interface PermissionListener extends ListenerWrapper.PermissionRequestListener {

    void permissionCancel(int requestCode);

    void permissionSetting(int requestCode);
  }

  /**
   * Marks an activity that can host requests; showPageIntentDialog hands it the listener before
   * startActivityForResult so the activity can act on the result of the settings page.
   */
  public interface PermissionActivityListener {

    void setPermissionListener(PermissionHelper.PermissionListener permissionListener);
  }

  public static void applyCommonPermission(Context context) {
    try {
      // The constant is read by reflection; where Settings lacks that field the lookup throws, the
      // exception is printed and no page opens.
      Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

      Intent intent = new Intent(field.get(null).toString());
      // NEW_TASK lets a non-Activity context start the settings screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The package URI points the overlay settings screen at this app.
      Uri uri = Uri.parse("package:" + context.getPackageName());
      intent.setData(uri);
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static boolean canRequestPackageInstalls(Context context) {
    try {
      // The PackageManager is asked only when both the app's target and the device are Android O
      // or later; otherwise, and on any exception, installs count as allowed.
      if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return context.getPackageManager().canRequestPackageInstalls();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * 检测悬浮窗权限
   *
   * @param context Context
   * @return boolean
   */
  public static boolean checkFloatWindowPermission(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Android M and later answer through Settings.canDrawOverlays; KitKat through Lollipop use
      // the app-op check, and older platforms report true.
      return Settings.canDrawOverlays(context);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return checkOps(context);
    }
    return true;
  }

  /**
   * 检查通知使用权
   *
   * @param context Context
   * @return boolean
   */
  public static boolean checkNotificationListenerPermission(Context context) {
    Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(context);
    // True only when this package is among the enabled notification listener packages.
    return set.contains(context.getPackageName());
  }

  /**
   * Queries AppOpsManager.checkOp through reflection; a missing service or any failing reflective
   * step yields false.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public static boolean checkOps(Context context) {
    try {
      Object appOps = context.getSystemService(Context.APP_OPS_SERVICE);
      if (appOps == null) {
        return false;
      }
      Class appOpsClass = appOps.getClass();
      Class[] parameterTypes = new Class[3];
      parameterTypes[0] = Integer.TYPE;
      parameterTypes[1] = Integer.TYPE;
      parameterTypes[2] = String.class;
      // A missing method makes getMethod throw, which lands in the catch below and yields false.
      Method method = appOpsClass.getMethod("checkOp", parameterTypes);
      if (method == null) {
        return false;
      }
      Object[] arguments = new Object[3];
      arguments[0] = Integer.valueOf(24);
      // Outside an incoming binder call this is the app's own uid.
      arguments[1] = Integer.valueOf(Binder.getCallingUid());
      arguments[2] = context.getPackageName();
      int mode = ((Integer) method.invoke(appOps, arguments)).intValue();
      // False only for a mode other than MODE_ALLOWED on a ROM flagged by isDomesticSpecialRom;
      // elsewhere any mode counts as allowed. Reflection failures give false.
      return !(mode != AppOpsManager.MODE_ALLOWED && RomUtils.isDomesticSpecialRom());
    } catch (Exception e) {
    }
    return false;
  }

  public static String[] getForcePermissions() {
    // Each force entry adds its permission in enum declaration order, so the result lines up index
    // by index with getForceRequestCodes.
    List<String> permissions = new ArrayList<>();
    for (PermissionsRequest permissionsRequest : PermissionsRequest.values()) {
      if (permissionsRequest.isForce()) {
        permissions.addAll(Arrays.asList(permissionsRequest.getPermission()));
      }
    }
    return permissions.toArray(new String[permissions.size()]);
  }

  public static int getForcePermissionsNum() {
    // Counts PermissionsRequest entries whose isForce is true.
    int num = 0;
    for (PermissionsRequest permissionsRequest : PermissionsRequest.values()) {
      if (permissionsRequest.isForce()) {
        num++;
      }
    }
    return num;
  }

  public static int[] getForceRequestCodes(String[] permission) {
    // Builds codes index by index, so codes[i] belongs to permission[i]; for permissions A and B
    // the result is {getRequestCode(A), getRequestCode(B)}, and Permissions4M receives both arrays
    // together.
    int[] requestCodes = new int[permission.length];
    for (int i = 0; i < permission.length; i++) {
      requestCodes[i] = PermissionsRequest.getRequestCode(permission[i]);
    }
    return requestCodes;
  }


  public static void handlePageIntent(Activity activity, int requestCode, Intent pageIntent
      , PermissionHelper.PermissionListener listener) {
    // An unknown request code is reported as a cancel, or only logged when there is no listener.
    PermissionsRequest permissionsRequest = PermissionsRequest.getPermissionsRequest(requestCode);
    if (permissionsRequest == null) {
      if (listener != null) {
        listener.permissionCancel(requestCode);
      } else {
        LogUtil.d(TAG, "handlePageIntent cancel");
      }
      return;
    }
    // Smartisan ROMs go straight to the dialog with the caller's code. Elsewhere the permission
    // counts as held when it is the install-packages permission and installs are allowed, or when
    // on Android M and later checkSelfPermission returns PERMISSION_GRANTED; below M any other
    // permission reaches the dialog.
    if (RomUtils.isSmartisanRom()) {
      showPageIntentDialog(activity, permissionsRequest.getPageResId(), requestCode,
          pageIntent, listener);
    } else if ((TextUtils.equals(permissionsRequest.getPermission(), Manifest.permission.REQUEST_INSTALL_PACKAGES)
        && canRequestPackageInstalls(activity)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && ContextCompat.checkSelfPermission(activity, permissionsRequest.getPermission())
        == PackageManager.PERMISSION_GRANTED)) {
      if (listener != null) {
        listener.permissionGranted(permissionsRequest.getRequestCode());
      } else {
        try {
          // Without a listener the grant goes to the Permissions4M proxy registered under the
          // activity's class name; a failure is printed and nothing else is reported.
          Permissions4M.get(activity).getProxy(activity.getClass().getName())
              .granted(activity, permissionsRequest.getRequestCode());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      // Uses the entry's own code, the entry having been matched from requestCode by
      // getPermissionsRequest.
      showPageIntentDialog(activity, permissionsRequest.getPageResId(), permissionsRequest.getRequestCode(),
          pageIntent, listener);
    }
  }

  public static void handlePageIntent(Activity activity, int requestCode, Intent pageIntent) {
    // With a null listener, cancels and settings are only logged and grants go to the
    // Permissions4M proxy.
    handlePageIntent(activity, requestCode, pageIntent, null);
  }

  /**
   * 执行特定操作请自定义Rationale Dialog(非系统提供Rationale Dialog)，
   * 替代不再询问后，系统自动没有权限回调
   *
   * @param activity activity
   * @param requestCode requestCode
   */
  public static void handlePermissionCustomRationale(Activity activity,
      Wrapper finalPermissions4M, int requestCode, PermissionHelper.PermissionListener listener) {
    // An unknown code yields permissionCancel, or nothing at all without a listener; a known one
    // shows the entry's custom rationale text, and confirming re-requests through
    // finalPermissions4M.
    PermissionsRequest permissionsRequest = PermissionsRequest.getPermissionsRequest(requestCode);
    if (permissionsRequest == null) {
      if (listener != null) {
        listener.permissionCancel(requestCode);
      }
      return;
    }
    showCustomRationaleDialog(activity, finalPermissions4M, permissionsRequest.getCustomRationaleResId(),
        requestCode, listener, permissionsRequest.getPermission());
  }


  public static boolean isForcePermissionsGranted(Context context) {
    //判断必要权限
    PermissionsRequest[] forcePermissionsRequests = PermissionsRequest.values();
    // Stops at the first force entry that is not held. The install-packages entry fails when
    // installs are not allowed; on Android M and later any force entry also fails when
    // checkSelfPermission does not return PERMISSION_GRANTED, so below M only the install check
    // can fail.
    for (PermissionsRequest permissionsRequest : forcePermissionsRequests) {
      if (!permissionsRequest.isForce()) {
        continue;
      }
      if ((TextUtils.equals(permissionsRequest.getPermission(), Manifest.permission.REQUEST_INSTALL_PACKAGES)
          && !canRequestPackageInstalls(context)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && (ContextCompat.checkSelfPermission(context, permissionsRequest.getPermission()) != PackageManager.PERMISSION_GRANTED))) {
        return false;
      }
    }
    return true;
  }

  public static boolean isPermissionsGranted(Context context,
      PermissionsRequest[] permissionsRequests) {
    // Below Android M, or for an empty array, this returns true; otherwise it returns false at the
    // first permission that checkSelfPermission does not report as granted.
    for (PermissionsRequest permissionsRequest : permissionsRequests) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && (ContextCompat.checkSelfPermission(context, permissionsRequest.getPermission()) != PackageManager.PERMISSION_GRANTED)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 请求录音权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestAudio(Activity activity, PermissionHelper.PermissionListener listener) {
    // Single-permission helpers like this one pass their PermissionsRequest entry's permission,
    // page type and request code, and take the default showPage through the String overload.
    requestPermissions(activity, listener, PermissionsRequest.RECORD_AUDIO.getPermission()
        , PermissionsRequest.RECORD_AUDIO.getPageType(), PermissionsRequest.RECORD_AUDIO.getRequestCode());
  }


  /**
   * 呼叫电话权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestCallPhone(Activity activity, PermissionHelper.PermissionListener listener) {
    // Same path as requestAudio, using the CALL_PHONE entry.
    requestPermissions(activity, listener, PermissionsRequest.CALL_PHONE.getPermission()
        , PermissionsRequest.CALL_PHONE.getPageType(),PermissionsRequest.CALL_PHONE.getRequestCode());
  }

  /**
   * 请求相机权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestCamera(Activity activity, PermissionHelper.PermissionListener listener) {
    // Same path as requestAudio, using the CAMERA entry.
    requestPermissions(activity, listener, PermissionsRequest.CAMERA.getPermission()
        , PermissionsRequest.CAMERA.getPageType(),PermissionsRequest.CAMERA.getRequestCode());
  }


  /***
   * 请求悬浮窗权限
   */
  public static void requestFloatWindowPermission(Context context) {
    // ROMs flagged by isDomesticSpecialRom get the Permissions4M page-manager intent; others get
    // the standard overlay settings screen for this package.
    if (RomUtils.isDomesticSpecialRom()) {
      context.startActivity(PermissionsPageManager.getIntent(context));
    } else {
      applyCommonPermission(context);
    }
  }

  public static void requestForcePermissions(Activity activity, PermissionHelper.PermissionListener listener) {
    // Both arrays come from the same force list, so each code lines up with its permission.
    final String[] forcePermissions = getForcePermissions();
    int[] forceRequestCodes = getForceRequestCodes(forcePermissions);
    // Every callback forwards to listener, so it must not be null. Page type PAGE_TYPE_SETTINGS is
    // used for the whole batch.
    requestPermissions(activity, new PermissionHelper.PermissionListener() {
      @Override
      public void permissionCancel(int requestCode) {
        listener.permissionCancel(requestCode);
      }

      @Override
      public void permissionDenied(int requestCode) {
        //仅在还可以再次询问时回调拒绝
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
            PermissionsRequest.getRequestPermission(requestCode))) {
          listener.permissionDenied(requestCode);
        }
      }

      @Override
      public void permissionGranted(int requestCode) {
        listener.permissionGranted(requestCode);
      }

      @Override
      public void permissionRationale(int requestCode) {
        listener.permissionRationale(requestCode);
      }

      @Override
      public void permissionSetting(int requestCode) {
        listener.permissionSetting(requestCode);
      }
    }, forcePermissions, PermissionsRequest.PAGE_TYPE_SETTINGS, forceRequestCodes);
  }

  /**
   * 请求安装
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestInstall(Activity activity, PermissionHelper.PermissionListener listener) {
    requestPermissions(activity, listener, PermissionsRequest.REQUEST_INSTALL_PACKAGES.getPermission()
        , PermissionsRequest.REQUEST_INSTALL_PACKAGES.getPageType()
        ,PermissionsRequest.REQUEST_INSTALL_PACKAGES.getRequestCode());
  }

  /**
   * 定位权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestLocation(Activity activity, PermissionHelper.PermissionListener listener) {
    // showPage defaults to REQUEST_SHOW_PAGE.
    requestLocation(activity, listener, REQUEST_SHOW_PAGE);
  }

  /**
   * 定位权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestLocation(Activity activity, PermissionHelper.PermissionListener listener, boolean showPage) {
    // With showPage false, requestNonShowRationale gets false and page intents are dropped in
    // requestPermissions.
    requestPermissions(activity, listener, PermissionsRequest.ACCESS_FINE_LOCATION.getPermission(),showPage
        , PermissionsRequest.ACCESS_FINE_LOCATION.getPageType(), PermissionsRequest.ACCESS_FINE_LOCATION.getRequestCode());
  }

  public static void requestNotificationListenerPermission(Context context) {
    // No FLAG_ACTIVITY_NEW_TASK is added here, unlike applyCommonPermission.
    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    context.startActivity(intent);
  }

  public static void requestPermissions(final Activity activity, final PermissionHelper.PermissionListener listener,
                                         final String permission
      , int pageType, final int... requestCode) {
    // Wraps the single permission in a one-element array; the varargs request codes pass through
    // unchanged.
    requestPermissions(activity, listener, new String[]{permission},
        pageType, requestCode);
  }

  public static void requestPermissions(final Activity activity, final PermissionHelper.PermissionListener listener,
                                        final String permission,boolean showPage
      , int pageType, final int... requestCode) {
    // Same wrapping, keeping the caller's showPage.
    requestPermissions(activity, listener, new String[]{permission},showPage,
        pageType, requestCode);
  }

  /**
   * 读取通信录权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestReadContacts(Activity activity, PermissionHelper.PermissionListener listener) {
    requestPermissions(activity, listener, PermissionsRequest.READ_CONTACTS.getPermission(),
        PermissionsRequest.READ_CONTACTS.getPageType(), PermissionsRequest.READ_CONTACTS.getRequestCode());
  }

  /**
   * 读取短信的权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestReadSms(Activity activity, PermissionHelper.PermissionListener listener) {
    // Uses the default REQUEST_SHOW_PAGE.
    requestReadSms(activity, listener, REQUEST_SHOW_PAGE);
  }


  public static void requestReadSms(Activity activity, PermissionHelper.PermissionListener listener,boolean showPage) {
    requestPermissions(activity, listener, PermissionsRequest.READ_SMS.getPermission(),showPage
        , PermissionsRequest.READ_SMS.getPageType(), PermissionsRequest.READ_SMS.getRequestCode());
  }

  public static void requestPermissions(final Activity activity, final PermissionHelper.PermissionListener listener,
                                         final String[] permissions, int pageType, final int... requestCode) {
    // showPage defaults to REQUEST_SHOW_PAGE.
    requestPermissions(activity, listener, permissions,REQUEST_SHOW_PAGE,pageType,requestCode);
  }

  public static void requestPermissions(final Activity activity, final PermissionHelper.PermissionListener listener,
                                         final String[] permissions,boolean showPage, int pageType, final int... requestCode) {
    Activity finalActivity = activity;
    // A PermissionActivityListener activity hosts the request itself, or hands it to its parent
    // when the parent also implements the interface.
    if (activity != null && activity instanceof PermissionHelper.PermissionActivityListener) {
      //父Activity同样实现监听时，由父Activity发起请求
      Activity parent = activity.getParent();
      if (parent != null && parent instanceof PermissionHelper.PermissionActivityListener) {
        finalActivity = parent;
      }
    } else {
      // Any other activity, null included, is replaced by the main tab activity held in
      // ActivityStack; when that is absent the call logs and returns without notifying listener.
      finalActivity = ActivityStack.getInstance().getSingleActivities().get(ActivityUtil.getMainTabActivityClassName());
      if (finalActivity == null) {
        LogUtil.e(TAG, "only support activity implements PermissionActivityListener");
        return;
      }
    }
    // Effectively final copy captured by the page listener below.
    final Activity finalActivity1 = finalActivity;
    // Permissions4M pairs the codes with the permissions by position; showPage drives both
    // requestNonShowRationale and whether page intents are handled.
    Permissions4M.get(finalActivity1)
        .requestUnderM(REQUEST_UNDER_M)
        .requestPermissions(permissions)
        .requestCodes(requestCode)
        .requestListener(listener)
        .requestPageType(pageType)
        .requestNonShowRationale(showPage)
        .requestPage(new ListenerWrapper.PermissionPageListener() {
          @Override
          public void pageIntent(int requestCode, Intent pageIntent) {
            // With showPage false the intent is dropped and no listener method is called from
            // here.
            if(showPage) {
              handlePageIntent(finalActivity1, requestCode, pageIntent, listener);
            }
          }
        })
        .request();
  }

  public static void showCustomRationaleDialog(Activity activity, Wrapper finalPermissions4M,
                                                int pageResId, int requestCode, PermissionHelper.PermissionListener listener, String... permissions) {
    // While a rationale dialog is showing, another call returns without a dialog and without
    // calling listener.
    if (customRationaleDialog != null) {
      return;
    }
    customRationaleDialog = new EZDialog.Builder(activity)
        .setTitle(R.string.app_name)
        .setMessage(pageResId)
        .setCancelable(false)
        .setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Confirming re-requests the same permissions with the single requestCode through the
            // wrapper's rationale path.
            finalPermissions4M.requestOnRationale().requestPermissions(permissions).requestCodes(requestCode).request();
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            try {
              // A failing cancel is printed so permissionCancel still runs.
              dialog.cancel();
            } catch (Exception e) {
              e.printStackTrace();
            }
            if (listener != null) {
              listener.permissionCancel(requestCode);
            }
          }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Resetting the field lets the next call show a new dialog.
            customRationaleDialog = null;
          }
        }).show();
  }

  public static void showPageIntentDialog(Activity activity, int pageResId, int requestCode,
                                           Intent pageIntent, PermissionHelper.PermissionListener listener) {
    // While a settings-page dialog is showing, another call returns without a dialog and without
    // calling listener.
    if (pageIntentDialog != null) {
      return;
    }
    pageIntentDialog = new EZDialog.Builder(activity)
        .setTitle(R.string.app_name)
        .setMessage(pageResId)
        .setCancelable(false)
        .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // An activity implementing PermissionActivityListener receives the listener and starts
            // the page for a result under requestCode; other activities start it plainly and
            // permissionSetting fires at once.
            if (activity instanceof PermissionHelper.PermissionActivityListener) {
              if (listener != null) {
                ((PermissionHelper.PermissionActivityListener) activity).setPermissionListener(listener);
              } else {
                LogUtil.d(TAG, "showPageIntentDialog setting");
              }
              activity.startActivityForResult(pageIntent, requestCode);
            } else {
              activity.startActivity(pageIntent);
              if (listener != null) {
                listener.permissionSetting(requestCode);
              } else {
                LogUtil.d(TAG, "showPageIntentDialog setting");
              }
            }
          }
        })
        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            try {
              dialog.cancel();
            } catch (Exception e) {
              // A failing cancel is printed so permissionCancel still runs.
              e.printStackTrace();
            }
            if (listener != null) {
              listener.permissionCancel(requestCode);
            }
          }
        })
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Resetting the field lets the next call show a new dialog.
            pageIntentDialog = null;
          }
        }).show();
  }

  /**
   * 写存储器权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestStorage(Activity activity, PermissionHelper.PermissionListener listener) {
    // Uses the WRITE_EXTERNAL_STORAGE entry and the default showPage.
    requestPermissions(activity, listener, PermissionsRequest.WRITE_EXTERNAL_STORAGE.getPermission(),
        PermissionsRequest.WRITE_EXTERNAL_STORAGE.getPageType(), PermissionsRequest.WRITE_EXTERNAL_STORAGE.getRequestCode());
  }

  /**
   * WRITE_EXTERNAL_STORAGE和CAMERA申请录像
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestStorageAndCamera(Activity activity, PermissionHelper.PermissionListener listener) {
    // Codes are looked up per permission string so they line up with the two-element array; page
    // type PAGE_TYPE_SETTINGS. listener must not be null, and denials are filtered as in
    // requestForcePermissions.
    requestPermissions(activity, new PermissionHelper.PermissionListener() {
      // Cancel, grant, rationale and setting pass straight through to listener.
      @Override
      public void permissionCancel(int requestCode) {
        listener.permissionCancel(requestCode);
      }

      @Override
      public void permissionDenied(int requestCode) {
        //仅在还可以再次询问时回调拒绝
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
            PermissionsRequest.getRequestPermission(requestCode))) {
          listener.permissionDenied(requestCode);
        }
      }

      @Override
      public void permissionGranted(int requestCode) {
        listener.permissionGranted(requestCode);
      }

      @Override
      public void permissionRationale(int requestCode) {
        listener.permissionRationale(requestCode);
      }

      @Override
      public void permissionSetting(int requestCode) {
        listener.permissionSetting(requestCode);
      }
    }, new String[]{PermissionsRequest.WRITE_EXTERNAL_STORAGE.getPermission()
            , PermissionsRequest.CAMERA.getPermission()}, PermissionsRequest.PAGE_TYPE_SETTINGS,
        PermissionsRequest.getRequestCode(PermissionsRequest.WRITE_EXTERNAL_STORAGE.getPermission())
        , PermissionsRequest.getRequestCode(PermissionsRequest.CAMERA.getPermission()));
  }

  /**
   * 请求发现WIFI列表的必要权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestWifi(Activity activity, PermissionHelper.PermissionListener listener) {
    // Uses the ACCESS_WIFI_STATE entry and the default showPage.
    requestPermissions(activity, listener, PermissionsRequest.ACCESS_WIFI_STATE.getPermission(),
        PermissionsRequest.ACCESS_WIFI_STATE.getPageType(),PermissionsRequest.ACCESS_WIFI_STATE.getRequestCode());
  }

  /**
   * 写通信录权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestWriteContacts(Activity activity, PermissionHelper.PermissionListener listener) {
    // Uses the WRITE_CONTACTS entry and the default showPage.
    requestPermissions(activity, listener, PermissionsRequest.WRITE_CONTACTS.getPermission(),
        PermissionsRequest.WRITE_CONTACTS.getPageType(), PermissionsRequest.WRITE_CONTACTS.getRequestCode());
  }

  /**
   * 发送短信的权限
   *
   * @param activity activity
   * @param listener listener
   */
  public static void requestSendSms(Activity activity, PermissionHelper.PermissionListener listener) {
    // Uses the SEND_SMS entry and the default showPage.
    requestPermissions(activity, listener, PermissionsRequest.SEND_SMS.getPermission(),
            PermissionsRequest.SEND_SMS.getPageType()
        ,PermissionsRequest.SEND_SMS.getRequestCode());
  }
}
