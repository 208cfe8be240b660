/*
 * Static helpers for moving between screens. Most methods build a route through an XRouter
 * navigator, while the media, phone, SMS and map helpers start system intents, mostly with
 * startActivityForResult. Flows that need camera, phone or SMS access go through PermissionHelper
 * and act only in the granted callback; the other callbacks do nothing. The class also keeps the
 * class names of key activities, held in static fields for the main process and mirrored in shared
 * preferences for other processes, plus a static reference to the main tab activity.
 * getMainTabActivityClassName feeds goToMainTab's choice of destination.
 */
package com.videogo.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.push.PushUtils;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.CloudNavigatorEx;
import com.videogo.xrouter.navigator.LivePlayNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.MessageNavigator;
import com.videogo.xrouter.navigator.PreviewBackNavigator;
import com.videogo.xrouter.navigator.SquareNavigator;
import com.videogo.xrouter.navigator.TerminalMagNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class ActivityUtil {
    public static final String TAG = "ActivityUtil";
    /**
     * Shared-preference keys under which each activity class name is written by its setter and
     * read back outside the main process.
     */
    public static final String LOADING_ACTIVITY = "LOADING_ACTIVITY";
    public static final String MAIN_TAB_ACTIVITY = "MAIN_TAB_ACTIVITY";
    public static final String USER_LOGIN_ACTIVITY = "USER_LOGIN_ACTIVITY";
    public static final String FINGERPRINT_LOGIN_ACTIVITY = "FINGERPRINT_LOGIN_ACTIVITY";

    /**
     * Distinct request codes, 4002 to 4007, so results from different screens can be told apart in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ACCOUNT_CHECK_SHARE = 4002;
    public static final int REQUEST_CODE_MODIFY_DEVICE_NAME = 4003;
    public static final int REQUEST_CUSTOM_VOICE = 4004;
    public static final int REQUEST_CODE_SCAN_QRCODE = 4005;
    public static final int REQUEST_CODE_FOLLOW_ACTIVITY = 4006;
    public static final int REQUEST_CODE_CLOUD_PWD = 4007;
    /**
     * A strong static reference to whatever activity setMainTabActivity last received; nothing in
     * this class clears it.
     */
    public static Activity sMainTabActivity;
    /**
     * 之前的MainTabActivity类的名称
     */
    public static String mainTabActivityClassName;
    /**
     * 之前的LoadingActivity类的名称
     */
    public static String loadingActivityClassName;
    /**
     * 之前的USER_LOGIN_ACTIVITY类的名称
     */
    public static String userLoginActivityLocalClassName;
    /**
     * Like the three fields above, it is read directly only in the main process; other processes
     * read the persisted copy.
     */
    public static String fingerprintLoginActivityClassName;

    public static Activity getMainTabActivity() {
        return ActivityUtil.sMainTabActivity;
    }

    public static void setMainTabActivity(Activity mainTabActivity) {
        ActivityUtil.sMainTabActivity = mainTabActivity;
    }

    /**
     * In the main process the static field is returned as is, so before
     * setMainTabActivityClassName has run in that process the result is null. In any other
     * process, or when LocalInfo has no instance, the value comes from shared preferences with ""
     * as the default.
     */
    public static String getMainTabActivityClassName() {
        LocalInfo localInfo = LocalInfo.getInstance();
        if (localInfo != null) {
            if (TextUtils.equals(localInfo.getRunningProcessName(), com.videogo.constant.Constant.PROCESS_NAME_MAIN)) {
                return mainTabActivityClassName;
            }
        }

        return GlobalVariable.getSharedPreferences().getString(MAIN_TAB_ACTIVITY, "");
    }

    public static void setMainTabActivityClassName(String mainTabActivityClassName) {
        ActivityUtil.mainTabActivityClassName = mainTabActivityClassName;
        // Writing both copies keeps the main process's field and the value other processes read in
        // step.
        GlobalVariable.getSharedPreferences().putString(MAIN_TAB_ACTIVITY, mainTabActivityClassName);
    }

    /**
     * Follows the same process rule as the main tab getter. This getter and the two after it
     * differ only in their field and preference key.
     */
    public static String getLoadingActivityClassName() {
        LocalInfo localInfo = LocalInfo.getInstance();
        if (localInfo != null) {
            if (TextUtils.equals(localInfo.getRunningProcessName(), com.videogo.constant.Constant.PROCESS_NAME_MAIN)) {
                return loadingActivityClassName;
            }
        }

        return GlobalVariable.getSharedPreferences().getString(LOADING_ACTIVITY, "");
    }

    public static void setLoadingActivityClassName(String loadingActivityClassName) {
        ActivityUtil.loadingActivityClassName = loadingActivityClassName;
        GlobalVariable.getSharedPreferences().putString(LOADING_ACTIVITY, loadingActivityClassName);
    }

    public static String getUserLoginActivityLocalClassName() {
        LocalInfo localInfo = LocalInfo.getInstance();
        if (localInfo != null) {
            if (TextUtils.equals(localInfo.getRunningProcessName(), com.videogo.constant.Constant.PROCESS_NAME_MAIN)) {
                return userLoginActivityLocalClassName;
            }
        }

        return GlobalVariable.getSharedPreferences().getString(USER_LOGIN_ACTIVITY, "");
    }

    public static void setUserLoginActivityLocalClassName(String userLoginActivityLocalClassName) {
        ActivityUtil.userLoginActivityLocalClassName = userLoginActivityLocalClassName;
        GlobalVariable.getSharedPreferences().putString(USER_LOGIN_ACTIVITY, userLoginActivityLocalClassName);
    }

    public static String getFingerprintLoginActivityClassName() {
        LocalInfo localInfo = LocalInfo.getInstance();
        if (localInfo != null) {
            if (TextUtils.equals(localInfo.getRunningProcessName(), com.videogo.constant.Constant.PROCESS_NAME_MAIN)) {
                return fingerprintLoginActivityClassName;
            }
        }

        return GlobalVariable.getSharedPreferences().getString(FINGERPRINT_LOGIN_ACTIVITY, "");
    }

    public static void setFingerprintLoginActivityClassName(String fingerprintLoginActivityClassName) {
        ActivityUtil.fingerprintLoginActivityClassName = fingerprintLoginActivityClassName;
        GlobalVariable.getSharedPreferences().putString(FINGERPRINT_LOGIN_ACTIVITY, fingerprintLoginActivityClassName);
    }

    public static void goToMainTab(final Context ctx) {
        goToMainTab(ctx, false);
    }

    /**
     * Routes to the main tab activity when needOverride is set or the stored main tab class name
     * is empty; otherwise it opens the empty activity. Any exception from routing is printed and
     * dropped, so the caller never sees a failure.
     */
    public static void goToMainTab(final Context ctx, boolean needOverride) {
        try {
            MainNavigator mainNavigator = XRouter.getRouter().create(MainNavigator.class);
            if (needOverride || TextUtils.isEmpty(getMainTabActivityClassName())) {
                mainNavigator.toMainTabActivity();
            } else {
                mainNavigator.toEmptyActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goToLoadingActivity() {
        XRouter.getRouter().create(MainNavigator.class).toLoadingActivity();
    }

    public static void goToNewsActivity() {
        XRouter.getRouter().create(MessageNavigator.class).toNewsActivity();
    }

    public static void startPushServer(final Context ctx){
        PushUtils.startPushServer(ctx);
    }
    public static void stopPushServer(final Context ctx){
        PushUtils.stopPushServer(ctx);
        CommonUtils.clearAllNotification(ctx);
    }


    /**
     * 跳转到系统相机拍照
     *
     * @param activity
     * @param resultCode
     */
    public static void pictureFromCamera(final Activity activity, final int resultCode, final String fileName) {
        // The capture intent is built and started only after camera permission is granted.
        // createSDCardFileDir runs before the picture path is made from fileName, and a failure to
        // start the camera is printed.
        PermissionHelper.requestCamera(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                ImageUtil.createSDCardFileDir();
                Intent intent = ImageUtil.takeBigPicture(ImageUtil.getPicturePath(fileName));
                try {
                    activity.startActivityForResult(intent, resultCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void permissionDenied(int requestCode) {
            }

            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        });
    }

    public static void pictureFromAlbum(final Activity activity, final int resultCode) {
        try {
            ImageUtil.createSDCardFileDir();
            // No permission is requested here; only the directory is prepared before the picker
            // starts, and a failure to start is printed.
            activity.startActivityForResult(ImageUtil.pickPicture(), resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startphotoZoom(final Activity context, final int resultCode,
                                      final String srcFileName, final int aspectX, final int aspectY, final int outputX, final int outputY) {
        // Resolves srcFileName under ImageUtil.PATH_IMAGE, turns it into a Uri through
        // FileProvider7 and hands it to the Uri overload, with the aspect and output sizes
        // unchanged.
        startphotoZoom(context, resultCode,
                FileProvider7.getUriForFile(new File(ImageUtil.PATH_IMAGE, srcFileName)), aspectX, aspectY, outputX, outputY);
    }

    public static void startphotoZoom(final Activity context, final int resultCode,
                                      Uri uri, final int aspectX, final int aspectY, final int outputX, final int outputY) {
        try {
            context.startActivityForResult(ImageUtil.cropPicture(uri, aspectX, aspectY, outputX, outputY), resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 转到拨打电话页面
     *
     * @param activity
     * @param uri
     */
    public static void goToCallPage(final Activity activity, final Uri uri) {
        PermissionHelper.requestCallPhone(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                // ACTION_CALL dials directly and needs CALL_PHONE. Before API 23 that permission
                // is granted at install; from 23 on it is checked again at runtime, and without it
                // nothing starts.
                if (Build.VERSION.SDK_INT < 23
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    activity.startActivity(intent);
                }
            }
            @Override
            public void permissionDenied(int requestCode) {
            }

            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        });

    }

    /**
     * 跳转到短信页面
     *
     * @param con
     * @param strPhone  电话号码
     * @param strSMSBody 短信内容
     * @param code 返回的code
     */
    public static void sendSMS(final Activity con, final String strPhone,
                               final String strSMSBody, final int code) {
        // The intent is built before the permission request and captured by the listener. For
        // strPhone 12345 the data is smsto:12345; the text goes in sms_body and exit_on_sent is
        // set to true.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + strPhone));
        intent.putExtra("sms_body", strSMSBody);
        intent.putExtra("exit_on_sent", true);
        PermissionHelper.requestSendSms(con, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                try {
                    con.startActivityForResult(intent, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void permissionDenied(int requestCode) {

            }

            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        });
    }

    /**
     * 拍视频
     *
     * @param activity
     * @param resultCode
     * @param targetFileName 文件名称
     */
    public static void gotoRecordVideo(final Activity activity, final int resultCode,
                                       final String targetFileName) {

        PermissionHelper.requestCamera(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                // Starts the video intent from ImageUtil.recordVideo with targetFileName, and only
                // once camera permission is granted.
                activity.startActivityForResult(ImageUtil.recordVideo(targetFileName), resultCode);
            }
            @Override
            public void permissionDenied(int requestCode) {
            }
            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        });

    }

    /**
     * Both source and destination are resolved under ImageUtil.PATH_IMAGE. The source is passed as
     * a content Uri, and the fixed 1, 1 followed by aspectX, aspectY go to ImageUtil.cropPicture
     * in that order.
     */
    public static void cropPicture(Activity context, int requestCode, String srcFileName,
                                   String desFileName, int aspectX, int aspectY) {
        ImageUtil.createSDCardFileDir();
        File srcFile = new File(ImageUtil.PATH_IMAGE, srcFileName);
        File desFile = new File(ImageUtil.PATH_IMAGE, desFileName);

        try {
            context.startActivityForResult(ImageUtil.cropPicture(ImageUtil.getImageContentUri
                    (context, srcFile), 1, 1, aspectX, aspectY, desFile), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but the source file may live anywhere; only the destination is
     * placed in PATH_IMAGE.
     */
    public static void cropPicture(Activity context, int requestCode, File srcFile,
                                   String desFileName, int aspectX, int aspectY) {
        ImageUtil.createSDCardFileDir();
        File desFile = new File(ImageUtil.PATH_IMAGE, desFileName);

        try {
            context.startActivityForResult(ImageUtil.cropPicture(ImageUtil.getImageContentUri
                    (context, srcFile), 1, 1, aspectX, aspectY, desFile), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     *
     * @param activity
     * @param resultCode
     * @param fileName   文件名称
     */
    public static void gotoPhotograph(final Activity activity, final int resultCode, final String fileName) {
        // The camera flow starts only when SDCardUtil reports the card usable; otherwise the call
        // has no effect.
        if (!SDCardUtil.isSDCardUseable()) {

        } else {
            pictureFromCamera(activity, resultCode, fileName);
        }
    }

    /**
     * 打开手机相册
     *
     * @param activity
     * @param resultCode
     */
    public static void gotoPhoneFile(final Activity activity, final int resultCode) {
        // Unlike pictureFromAlbum, the picker opens only when the SD card is usable, and no
        // directory is created first.
        if (!SDCardUtil.isSDCardUseable()) {
        } else {
            try {
                activity.startActivityForResult(ImageUtil.pickPicture(),
                        resultCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 扫码，请求相机权限后跳转
     */
    public static void goToCaptureActivity(final Activity activity) {
        // These overloads fill in from 0, isShotScreen false and deviceId null before the
        // permission-gated route below.
        goToCaptureActivity(activity, 0, false, null);
    }

    public static void goToCaptureActivity(final Activity activity, String deviceId) {
        goToCaptureActivity(activity, 0, false, deviceId);
    }

    public static void goToCaptureActivity(final Activity activity, int from) {
        goToCaptureActivity(activity, from, false, null);
    }

    public static void goToCaptureActivity(final Activity activity, int from, boolean isShotScreen) {
        goToCaptureActivity(activity, from, isShotScreen, null);
    }

    public static void goToCaptureActivity(final Activity activity, final int from, final boolean isShotScreen,
                                           final String deviceId) {
        // The scan screen is routed to only after camera permission is granted, with from,
        // isShotScreen and deviceId passed on unchanged.
        PermissionHelper.requestCamera(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                XRouter.getRouter().create(AddDeviceNavigator.class).toCaptureActivity(from, isShotScreen, deviceId);
            }

            @Override
            public void permissionDenied(int requestCode) {
            }

            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        });
    }


    /**
     * 跳转到指纹登陆
     * @param context
     * @param needCheck
     */
    public static void goToFingerprintLogin(Context context, boolean needCheck) {

        XRouter.getRouter().create(UserNavigator.class).toFingerprintLoginActivity(needCheck);

    }

    /**
     * 跳转到登录界面
     *
     * @param ctx
     */
    public static void goToLogin(final Activity ctx, String userName) {
        goToLogin(ctx, false, userName);
    }

    public static void goToLogin(final Activity ctx, boolean isChange, String userName) {
        // A null or "" userName gives hasUserName false, which becomes the first route flag; the
        // third flag is always false here.
        boolean hasUserName = !TextUtils.isEmpty(userName);
        XRouter.getRouter().create(UserNavigator.class).toUserLoginActivity(hasUserName, isChange, false, userName);
        if (ctx != null) {
            // For an activity embedded in a parent, the transition is set on the parent, otherwise
            // on the activity itself. A null activity still opens login, just without the slide-up
            // animation.
            if (ctx.getParent() != null){
                ctx.getParent().overridePendingTransition(R.anim.slide_up, R.anim.alpha_fake_fade);
            } else {
                ctx.overridePendingTransition(R.anim.slide_up, R.anim.alpha_fake_fade);
            }
        }
    }

    public static void goToLogin(final Activity ctx, boolean isChange, String userName, boolean userHistory) {
        // Differs from the overload above only in that the first route flag comes from userHistory
        // instead of being derived from userName.
        XRouter.getRouter().create(UserNavigator.class).toUserLoginActivity(userHistory, isChange, false, userName);
        if (ctx != null) {
            if (ctx.getParent() != null){
                ctx.getParent().overridePendingTransition(R.anim.slide_up, R.anim.alpha_fake_fade);
            } else {
                ctx.overridePendingTransition(R.anim.slide_up, R.anim.alpha_fake_fade);
            }
        }
    }

    /**
     * 跳转到登录界面
     *
     * @param ctx
     */
    public static void goToLogin(final Activity ctx) {
        // Opens login with isChange false and an empty user name, so hasUserName is false.
        goToLogin(ctx, false,"");
    }

    /**
     * 异常处理(硬件校验码错误)
     *
     * @param context
     */
    public static void handleHardwareError(final Context context) {
        // Passes null for the check code, mfrKey and mfrCode.
        handleHardwareError(context, null, null, null);
    }

    /**
     * 跳转到设备地锁获取签名界面
     *
     * @param context
     * @param checkCode
     */
    public static void handleHardwareError(Context context, String checkCode, String mfrKey, String mfrCode) {
        // The context is cast to Activity for the fade-up transition, so callers must pass an
        // Activity.
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountCheckHardwareSignatresActivity(checkCode, mfrKey, mfrCode);
        ((Activity) context).overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    public static void handleSessionException(final Activity activity) {
        LocalInfo instance = LocalInfo.getInstance();
        // Only an existing LocalInfo with an empty user name stops here; if LocalInfo is null, the
        // login screen still opens. The log line names the activity, or is empty when it is null.
        if (instance != null && TextUtils.isEmpty(instance.getUserName())) {
            return;
        }
        goToLogin(activity);
        LogUtil.e(TAG, "handleSessionException:" + (activity != null ? activity.getLocalClassName() : ""));
    }

    public static void goToDvrPlayerActivity(int cameraId, String deviceSerial) {
        // Passes channel -1 when no channel is given; the last flag is false in both overloads.
        XRouter.getRouter().create(LivePlayNavigator.class).toDvrPlayerActivity(cameraId, deviceSerial, -1, false);
    }

    public static void goToDvrPlayerActivity(int cameraId, String deviceSerial, int channelNo) {
        XRouter.getRouter().create(LivePlayNavigator.class).toDvrPlayerActivity(cameraId, deviceSerial, channelNo, false);
    }

    /**
     * 跳转到设备播放界面
     */
    public static void goToLivePlayerActivity(String deviceSerial, int cameraNo, boolean isShared, int movetype) {
        XRouter.getRouter().create(PreviewBackNavigator.class).toPreviewbackActivity(deviceSerial, cameraNo, isShared, movetype);
    }

    /**
     * 跳转到设备播放界面，手表设备不跳转
     */
    public static void goToLivePlayerActivity(String deviceSerial, int cameraNo, boolean isShared) {
        // Only cameras of the account are looked up; watches among them return early. Device info
        // comes from the local cache, and when it is missing navigation still happens.
        if (!isShared) {
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
            if (deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                return;
            }
        }
        // Shared cameras and non-watch devices reach this point and open with move type 0.
        XRouter.getRouter().create(PreviewBackNavigator.class).toPreviewbackActivity(deviceSerial, cameraNo, isShared, 0);
    }

    public static void goToLocalPlayback(String deviceSerial, int cameraNo, long tabId) {
        // The local, single-cloud and single-local helpers pass the same flags up to tabId and
        // differ only in the last three: (true, true, true) here, (true, false, false) for single
        // cloud and (false, true, false) for single local.
        XRouter.getRouter().create(PreviewBackNavigator.class).
                toPlaybackActivity(deviceSerial, cameraNo, true, false, tabId, true, true, true);
    }

    public static void goToSingleCloudPlayback(String deviceSerial, int cameraNo, long tabId) {
        XRouter.getRouter().create(PreviewBackNavigator.class).
                toPlaybackActivity(deviceSerial, cameraNo, true, false, tabId, true, false, false);
    }

    public static void goToSingleLocalPlayback(String deviceSerial, int cameraNo, long tabId) {
        XRouter.getRouter().create(PreviewBackNavigator.class).
                toPlaybackActivity(deviceSerial, cameraNo, true, false, tabId, false, true, false);
    }

    public static void goToPlaybackActivity(String deviceSerial, int cameraNo, long tabId) {
        // Differs from goToPlaybackActivityQuick only in the final flag, false here and true
        // there.
        XRouter.getRouter().create(PreviewBackNavigator.class).toPreviewbackActivity(deviceSerial, cameraNo, false, true, tabId, false);
    }

    public static void goToPlaybackActivityQuick(String deviceSerial, int cameraNo, long tabId) {
        XRouter.getRouter().create(PreviewBackNavigator.class).toPreviewbackActivity(deviceSerial, cameraNo, false, true, tabId, true);
    }

    /**
     * 跳转到设备播放界面 替换第一帧默认截取的图片
     */
    public static void goToLivePlayerActivity(Activity activity, View v, String deviceSerial, int cameraNo, String cameraName) {
        // Unlike the three-argument overload, the watch check runs for every device, since this
        // one has no shared flag.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
        if (deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch) {
            return;
        }
        //主动设置图片
        LocalInfo.cameraCoverBitmap = Utils.view2Bitmap(v);
        // The cover bitmap is stored in LocalInfo before the preview starts, so it is already set
        // when the preview service runs; the service also receives the view and the camera name.
        XRouter.getRouter().create(PreviewBackNavigator.class).getPreviewBackService().startPreviewBack(activity, deviceSerial, cameraNo, v, cameraName);
    }

    public static void goToSinglePlaybackActivity(String deviceSerial, int cameraNo, long tabId) {
        XRouter.getRouter().create(PreviewBackNavigator.class).toSinglePlaybackActivity(deviceSerial, cameraNo, true, true, tabId);
    }

    public static void goToWatchPlayerActivity(String deviceSerial, int cameraNo) {
    }


    /**
     * 进入云视频列表
     *
     * @param deviceSerial 设备serial
     * @param cameraNo     通道号
     */
    public static void goToCalendarVideoListActivity(String deviceSerial, int cameraNo) {
        XRouter.getRouter().create(CloudNavigatorEx.class).toCloudVideoListActivity(deviceSerial, cameraNo);
    }

    /**
     * yspai消息列表页面
     *
     * @param context
     */
    public static void YSPaiNewsBusiness(Context context) {
        if (Utils.isYSPaiClientAvailable(context)) {
            // When the client is available, its launcher intent opens on the message page;
            // otherwise WebUtil opens its download page.
            context.startActivity(Utils.getYSPaiLauncherIntent("message"));
        } else {
            WebUtil.openYSPaiDownLoadPage(context);
        }
    }

    public static String getNumberOfDaysFromToday(final Context ctx, long time) {
        // Zero or negative timestamps give an empty string.
        if (time <= 0) {
            return "";
        }

        String result = "";

        Date date = new Date(time);
        Calendar oldDate = Calendar.getInstance();
        oldDate.setTimeInMillis(time);
        Calendar nowDate = Calendar.getInstance();

        // The same calendar day gives the clock time, such as 08:05. Otherwise the difference from
        // DateTimeUtil.differentDays picks the text: 1 gives the yesterday string, and any other
        // value, such as 3, is formatted into string_number_of_days_from_today.
        if (DateTimeUtil.isSameDate(nowDate, oldDate)) {
            result = DateTimeUtil.formatDateToString(date, "HH:mm");
        } else {
            int diffDay = DateTimeUtil.differentDays(oldDate, nowDate);
            if (diffDay == 1) {
                result = ctx.getResources().getString(R.string.yesterday);
            } else {
                result = String.format(ctx.getResources().getString(R.string.string_number_of_days_from_today), diffDay);
            }
        }

        return result;
    }

    /**
     * 智能分享
     */
    public static void gotoSquarePlayActivity(Context context, String subSerial, String name, String picUrl) {
        // Both gotoSquareRealPlayActivity overloads end here, one with a null serial and the other
        // with a null name and picture URL.
        XRouter.getRouter().create(SquareNavigator.class).toSquarePlayActivity(subSerial, name, picUrl);
    }

    /**
     * 跳转到智能引导页
     */
    public static void gotoSquareRealPlayActivity(Context context, String name, String picUrl) {
        gotoSquarePlayActivity(context, null, name, picUrl);
    }

    /**
     * 跳转到智能引导页
     */
    public static void gotoSquareRealPlayActivity(Context context, String serial) {
        gotoSquarePlayActivity(context, serial, null, null);
    }

    /**
     * 打开应用市场中该应用的详情页（如安装地图应用），返回时带 requestCode
     */
    public static void launchAppDetail(Activity activity, int requestCode, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no app store for " + packageName);
        }
    }

    /**
     * 用地图应用 packageName 导航到百度坐标 (latitude, longitude)，返回时带 requestCode
     */
    public static void jumpTONavigationMap(Activity activity, int requestCode, double latitude, double longitude, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "&coord_type=bd09ll&mode=driving"));
        // Limits handling to packageName alone; if that app is not installed, the start throws
        // ActivityNotFoundException, which is logged.
        intent.setPackage(packageName);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no map app " + packageName);
        }
    }
}
