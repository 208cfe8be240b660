/*
 * Opens the React Native smart-plug pages: the scheduled-task page and the plug's main page. Each
 * method only packs the `DeviceSocket` biz, an entry name and the caller's device values into
 * Intent extras and starts the host activity on the given context.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.reactnative.activity.EZReactBizActivity;

public class RNDeviceSocketNavigator {

    /**
     * 定时任务
     * @param context
     * @param deviceSerial
     * @param offlineTime
     * @param devName
     * @param devVersion
     */
    public static void startRnDeviceSocketTimeTask(Context context, String deviceSerial, String offlineTime, String devName, String devVersion) {
        // No NEW_TASK flag is added, so `context` must be able to start activities itself. The
        // name, version and offline time strings are passed through unchanged.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSocket");
        intent.putExtra("entry", "TimeTask");
        intent.putExtra("subSerial", deviceSerial);
        // The timer page is always opened for channel 1, whatever device is given.
        intent.putExtra("channelNo", 1);
        intent.putExtra("offlineTime", offlineTime);
        intent.putExtra("devName", devName);
        intent.putExtra("devVersion", devVersion);
        context.startActivity(intent);
    }

    /**
     * 首页
     * @param deviceSerial
     * @param sessionId
     * @param devName
     * @param devVersion
     * @param context
     * @param offlineTime
     */
    public static void startRnPlug(Context context, String deviceSerial, String devName, String offlineTime, String sessionId, String devVersion) {
        // The main page receives no channel number but adds the caller's session id.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSocket");
        intent.putExtra("entry", "Main");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("devName", devName);
        intent.putExtra("offlineTime", offlineTime);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("devVersion", devVersion);
        context.startActivity(intent);
    }
}
