/*
 * Builds explicit intents for EZReactBizActivity that open pages of the "DeviceWatch" React Native
 * bundle, with the "entry" extra choosing the page and device fields passed as further extras.
 * Both detail-page overloads go through toDeviceWatchDetailPageIntent. That method reads the
 * locally cached camera on channel 1 to decide ownership and channel number, and it opens nothing
 * when the device or that cached camera is absent. Every method starts the activity itself from
 * the given context, so no intent is returned to callers.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.data.device.CameraRepository;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;

public class RNDeviceWatchNavigator {

    /**
     * The serial is passed through unchanged, including null, and the React Native page receives
     * it as "subSerial".
     */
    public static void startRnAddNetworkPage(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceWatch");
        intent.putExtra("entry", "AddNetwork");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    public static void startRnAddWatchFailurePage(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceWatch");
        intent.putExtra("entry", "AddFailure");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    /**
     * The cameraInfo argument is not read here; the camera is looked up again from local data
     * inside toDeviceWatchDetailPageIntent.
     */
    public static void startRnDeviceWatchDetailPage(Context context, DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        toDeviceWatchDetailPageIntent(context, deviceInfo);
    }

    public static void startRnDeviceWatchDetailPage(Context context, DeviceInfo deviceInfo) {
        toDeviceWatchDetailPageIntent(context, deviceInfo);
    }

    public static void startRnDeviceWatchHelpPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceWatch");
        intent.putExtra("entry", "HelpInfo");
        context.startActivity(intent);
    }

    /**
     * 宝宝信息跳转
     */
    public static void startRnDeviceWatchPerfectBabyInfoPage(Context context, DeviceInfo device) {
        // A null device opens nothing. This page never consults the camera cache, so isMine is
        // always true and channelNo is fixed at 1.
        if (device == null) {
            return;
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceWatch");
        intent.putExtra("entry", "BabyInfo");
        intent.putExtra("devName", device.getName());
        intent.putExtra("subSerial", device.getDeviceSerial());
        intent.putExtra("onlineStatus", device.isOnline());
        intent.putExtra("offlineTime", device.getOfflineTime());
        intent.putExtra("isMine", true);
        intent.putExtra("channelNo", 1);
        context.startActivity(intent);
    }

    public static void toDeviceWatchDetailPageIntent(Context context, DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        // 从本地数据中取通道1的摄像头信息
        CameraInfo cameraInfo = CameraRepository.getCamera(deviceInfo.getDeviceSerial(), 1).local();
        // If channel 1 has no locally cached camera, no page opens, even for a non-null device.
        if (cameraInfo == null) {
            return;
        }
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceWatch");
        intent.putExtra("entry", "Index");
        intent.putExtra("devName", deviceInfo.getName());
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("onlineStatus", deviceInfo.isOnline());
        intent.putExtra("offlineTime", deviceInfo.getOfflineTime());
        // isMine is the inverse of the camera's shared flag, so a camera shared with this user
        // opens as not owned.
        intent.putExtra("isMine", !cameraInfo.isSharedCamera());
        intent.putExtra("channelNo", cameraInfo != null ? cameraInfo.getChannelNo() : 1);
        context.startActivity(intent);
    }
}
