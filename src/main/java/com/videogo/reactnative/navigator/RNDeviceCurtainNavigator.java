/*
 * Opens the DeviceCurtain React Native pages in EZReactBizActivity, passing the device serial as
 * "subSerial" and, where the method takes them, the device name and channel. Each call starts the
 * page at once.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.reactnative.activity.EZReactBizActivity;

public class RNDeviceCurtainNavigator {
    public static void startRnCurtainDetail(Context mContext, String deviceSerial, String devName) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCurtain");
        intent.putExtra("entry", "detail");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("devName", devName);
        mContext.startActivity(intent);
    }

    /**
     * Opens the same timeTask entry as startRnDeviceCurtainTimeTask but without devName or
     * channelNo, so the page receives only the serial.
     */
    public static void startRnCurtainTimeTask(Context mContext, String deviceSerial) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCurtain");
        intent.putExtra("entry", "timeTask");
        intent.putExtra("subSerial", deviceSerial);
        mContext.startActivity(intent);
    }

    public static void startRnDeviceCurtainTimeTask(
            Context mContext, String deviceSerial, int currentChannelNo, String devName) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCurtain");
        intent.putExtra("entry", "timeTask");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("devName", devName);
        intent.putExtra("channelNo", currentChannelNo);
        mContext.startActivity(intent);
    }
}
