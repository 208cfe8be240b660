/*
 * Opens the DeviceChime React Native pages in EZReactBizActivity. Each call builds one intent with
 * the module and an entry page, usually adds the device serial as "subSerial", and starts it from
 * the given context at once. Nothing is kept between calls.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.reactnative.activity.EZReactBizActivity;

public class RNDeviceChimeNavigator {
    public static void startRnChimeDetailPage(Context mContext, String mDeviceSerial) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceChime");
        intent.putExtra("entry", "ChimeDetailPage");
        intent.putExtra("subSerial", mDeviceSerial);
        mContext.startActivity(intent);

    }

    public static void startRnInstallChimeRecommendationPage(Context mContext, String mDeviceSerial) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceChime");
        intent.putExtra("entry", "InstallChimeRecommendationPage");
        mContext.startActivity(intent);
    }

    /**
     * 跳转到猫眼-关联指定门铃
     */
    public static void startRnRelevanceChime(Context mContext, String mDeviceSerial) {
        // The two relevance launchers send identical extras apart from the entry,
        // RelevanceChimePage here and RelevanceDoorBellPage below.
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceChime");
        intent.putExtra("entry", "RelevanceChimePage");
        intent.putExtra("subSerial", mDeviceSerial);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到猫眼-关联门铃按钮
     */
    public static void startRnRelevanceDoorBellPage(Context mContext, String mDeviceSerial) {
        Intent intent = new Intent(mContext, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceChime");
        intent.putExtra("entry", "RelevanceDoorBellPage");
        intent.putExtra("subSerial", mDeviceSerial);
        mContext.startActivity(intent);
    }

}
