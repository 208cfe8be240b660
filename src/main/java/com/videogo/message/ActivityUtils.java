/*
 * Navigation helpers for the message module. Most methods resolve a navigator interface through
 * XRouter and call one routing method on it, passing a serial-like string or a model wrapped with
 * Parceler. playSquareVideo chooses its route from the video's type. toLeaveVideoPlayActivity
 * starts the leave-message detail screen directly and waits for a result. The only shared state is
 * the static leaveMessageItem, which that method sets just before the screen starts.
 */
package com.videogo.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.DynamicInfo;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.leavemsgdetail.LeaveMessageDetailActivity;
import com.videogo.reactnative.navigator.RNBusinessNavigator;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.CateEyeNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.MessagePlayBackNavigator;
import com.videogo.xrouter.navigator.SquareNavigator;
import com.videogo.xrouter.navigator.TerminalMagNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import org.parceler.Parcels;

public class ActivityUtils {
    /**
     * Holds the item most recently passed to toLeaveVideoPlayActivity; each call reassigns it and
     * nothing in this class clears it.
     */
    public static LeaveMessageItem leaveMessageItem;
    public static final String LEAVE_MESSAGE_ITEM = "LEAVE_MESSAGE_ITEM";
    /**
     * Request code handed to the square real-play screen started by playSquareVideo.
     */
    public static final int REQUEST_CODE_PLAY = 4001;
    public static final int DELETE_VIDEO_LEAVE_MESSAGE = 200;

    public static void accountCheckEnctyptViaSms(String string) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceSmsDecryptActivity(string);
    }

    public static void goToCloudSpaceActivity(Activity activity) {
        XRouter.getRouter().create(MessagePlayBackNavigator.class).getMessagePlayBackService().goToCloudSpaceActivity(activity);
    }

    public static void goToMainTab(Context context, boolean showMainTab) {
        // Any exception from resolving or calling the navigator is printed and swallowed, so the
        // caller gets no signal that navigation failed.
        try {
            MainNavigator mainNavigator = XRouter.getRouter().create(MainNavigator.class);
            if (!showMainTab) {
                mainNavigator.toEmptyActivity();
            } else {
                mainNavigator.toMainTabActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goToMainTab(Context context) {
        // The one-argument form opens the empty activity, not the main tab.
        goToMainTab(context, false);
    }

    public static void handleHardwareError(Context context) {
        // The context must really be an Activity, or the cast below throws ClassCastException; the
        // transition is applied after the navigation call.
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountCheckHardwareSignatresActivity(null, null, null);
        ((Activity) context).overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    public static void handleSessionException(Context context) {
    }

    public static void lunchDetectorBindCameraActivity(String str) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDetectorBindCameraActivity(str, null);
    }

    public static void lunchDynamicDetailActivity(String str, DynamicInfo dynamicInfo) {
        XRouter.getRouter().create(CateEyeNavigator.class).toDynamicDetailActivity(str, Parcels.wrap(dynamicInfo));
    }

    public static void lunchNoVideoDeviceInfoActivity(String str) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toNoVideoDeviceInfoActivity(str);
    }

    public static void lunchPersonDetectActivity(AlarmLogInfoEx alarmLogInfoEx) {
        XRouter.getRouter().create(CateEyeNavigator.class).toPersonDetectActivity(Parcels.wrap(alarmLogInfoEx));
    }

    public static void lunchPersonalSeettingActivity(Context context) {
        RNBusinessNavigator.startPersonnalSetting(context);
    }

    public static void lunchSystemPermissionSettingActivity() {
        XRouter.getRouter().create(UserNavigator.class).toSystemPermissionSettingActivity();
    }

    public static void playSquareVideo(Activity activity, SquareVideoInfo squareVideoInfo) {
        // A null or empty URL makes the method do nothing.
        if (!TextUtils.isEmpty(squareVideoInfo.videoFileUrl)) {
            int videoType = squareVideoInfo.videoType;
            // Type 1 opens the URL in a web page with "&f=app" appended, type 2 opens real play by
            // RTSP URL with REQUEST_CODE_PLAY, and any other type does nothing.
            if (videoType == 1) {
                WebUtil.openUrlWithAuth(activity, squareVideoInfo.videoFileUrl + "&f=app");
            } else if (videoType == 2) {
                XRouter.getRouter().create(SquareNavigator.class).getSquareActivityService().gotoSquareRealPlayActivity(activity, squareVideoInfo.getSquareRtspUrl(), null, null, squareVideoInfo, REQUEST_CODE_PLAY);
            }
        }
    }

    public static void toLeaveVideoPlayActivity(Activity activity, LeaveMessageItem item, int requestCode) {
        // The static field is set before the start, so the detail screen can read the item both
        // from the static field and from the parcel extra.
        leaveMessageItem = item;
        activity.startActivityForResult(new Intent(activity, LeaveMessageDetailActivity.class).putExtra(LEAVE_MESSAGE_ITEM, Parcels.wrap(item)), requestCode);
    }

}
