/*
 * Builds the intent for the "DevicePhone" page in EZReactBizActivity, with the serial as
 * "subSerial" and the name as "devName". createRNPhoneSensor returns this intent without starting
 * it, and startRNPhoneSensor starts the same intent directly.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.reactnative.activity.EZReactBizActivity;

/**
 * 手机设备navigator
 */
public class RNDevicePhoneNavigator {

    public static Intent createRNPhoneSensor(Context context, String deviceSerial, String name) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DevicePhone");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("devName", name);
        return intent;
    }

    public static void startRNPhoneSensor(Context context, String deviceSerial, String name) {
        context.startActivity(createRNPhoneSensor(context, deviceSerial, name));
    }
}
