/*
 * Launches several standalone React Native modules on EZReactBizActivity: friend sharing, the
 * discover square, the feature card and the privacy policy. It also announces upgrade success as
 * an RNMessageEvent on EventBus. Only startRNSquare returns its intent instead of starting it, so
 * its caller must start the activity.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventbus.RNMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RNModuleNavigator {
    /**
     * 打开摄像头分享页面
     */
    public static void openFriendSharePage(Context context, String deviceSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleFriendRelationship");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        context.startActivity(intent);
    }

    public static Intent startRNSquare(Context context, String userId, String hardwareFeaturesCode) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleDiscover");
        intent.putExtra("entry", "index");
        intent.putExtra("userId", userId);
        intent.putExtra("hardwareFeaturesCode", hardwareFeaturesCode);
        return intent;
    }


    public static void startRnDeviceFun(Context context, DeviceInfo cameraInfo, int channelNum) {
        // The device argument is dereferenced throughout this method, so it must be non-null.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // 1.自己拥有的设备，2.分享的设备，3.体验的设备
        int devOrigin = 0;
        // The starting 0 is always replaced. Sharing is tested first, so a device that is both
        // shared and experience reports 2.
        if (cameraInfo.isShare()) {
            devOrigin = 2;
        } else if (cameraInfo.isExperience()) {
            devOrigin = 3;
        } else {
            devOrigin = 1;
        }
        // The upgrade flag is sent as the int 1 or 0 rather than as a boolean.
        int needUpgrade = cameraInfo.hasUpgrade() ? 1 : 0;

        intent.putExtra("biz", "ModuleFeatureCard");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", cameraInfo.getDeviceSerial());
        intent.putExtra("devType", cameraInfo.getDeviceType());
        intent.putExtra("devVersion", cameraInfo.getVersion());
        intent.putExtra("devImage", cameraInfo.getDevicePicPrefix());
        intent.putExtra("isNeedUpgrade", needUpgrade);
        intent.putExtra("devOrigin", devOrigin);
        intent.putExtra("channelNo", channelNum);

        context.startActivity(intent);
    }

    public static void sendRNUpgradeSuccessEvent(String deviceSerial) {
        // Builds a map tagged with the "ModuleFeatureCard" biz and the device serial, with
        // upgradeSuccess true, and posts it on the default EventBus. Delivery beyond that depends
        // on the subscribers of RNMessageEvent.
        WritableMap params = Arguments.createMap();
        params.putString("biz", "ModuleFeatureCard");
        params.putString("subSerial", deviceSerial);
        params.putBoolean("upgradeSuccess", true);
        RNMessageEvent rnMessageEvent = new RNMessageEvent(params);
        EventBus.getDefault().post(rnMessageEvent);
    }

    public static void startRnModulePrivacyPolicy(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModulePrivacyPolicy");
        intent.putExtra("entry", "index");
        context.startActivity(intent);
    }

}
