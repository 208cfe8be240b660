/*
 * Static helpers that open React Native business pages hosted in EZReactBizActivity. Each builds
 * an Intent whose "biz" and "entry" extras select the module and page, adds page-specific extras,
 * and calls context.startActivity. The methods share no state, and each call stands alone. One
 * helper starts no screen: it posts an RNMessageEvent on the default EventBus to report a finished
 * upgrade to the "ModuleFeatureCard" biz. Helpers that take a DeviceInfo or package info call its
 * getters directly, so a null argument throws before any screen opens.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventbus.RNMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RNDeviceNavigator {
    /**
     * 跳转到详情页面
     * @param context
     * @param yingshiRNModulePakageInfo
     * @param deviceInfo
     */
    public static void openDetailPage(Context context, YSRNModulePakageInfo yingshiRNModulePakageInfo, DeviceInfo deviceInfo) {
        // Biz and entry come from the package info rather than fixed strings, so one method opens
        // whichever module that object names.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", yingshiRNModulePakageInfo.getBiz());
        intent.putExtra("entry",yingshiRNModulePakageInfo.getEntry());
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("deviceModel", deviceInfo.getDeviceType());
        intent.putExtra("deviceCategory", deviceInfo.getDeviceCategory());
        context.startActivity(intent);
    }

    /**
     * 发送设备升级成功通知
     * @param subSerial
     */
    public static void sendRNUpgradeSuccessEvent(String subSerial) {
        // The map is built with React Native's Arguments. Only RNMessageEvent subscribers on the
        // default EventBus receive it, and nothing is started here.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("biz", "ModuleFeatureCard");
        writableMap.putString("subSerial", subSerial);
        writableMap.putBoolean("upgradeSuccess", true);
        EventBus.getDefault().post(new RNMessageEvent(writableMap));
    }

    /**
     * 打开RN版音频预案
     * @param context
     * @param deviceSerial
     * @param sessionId
     * @param mHost
     */
    public static void startAudioPlan(Context context, String deviceSerial, String sessionId, String mHost) {
        // The session id and host are forwarded exactly as given.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "TimeTask");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("sessionId",sessionId );
        intent.putExtra("host",mHost );
        context.startActivity(intent);
    }

    /**
     * 添加子设备：RN版
     * @param context
     * @param deviceSerial 首设备序列号
     * @param slaveDeviceSerial 探头序列号
     * @param childType
     * @param subType 子设备类型
     * @param verifycode
     */
    public static void startRNAddProbePage(Context context, String deviceSerial, String slaveDeviceSerial, String childType, String subType, String verifycode, String message, String title, boolean isRN, boolean fromBatchAddDevice) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAssociate");
        intent.putExtra("entry","index" );
        // "from" is set to "rn" only when isRN is true; otherwise the extra is left out entirely.
        if (isRN) {
            intent.putExtra("from", "rn");
        }
        intent.putExtra("superDeviceSerial", deviceSerial);
        intent.putExtra("slaveDeviceSerial", slaveDeviceSerial);
        intent.putExtra("childType", childType);
        intent.putExtra("subType", subType);
        intent.putExtra("verifycode", verifycode);
        // The keys differ from the parameter names: message is sent as "imageUrl" and title as
        // "text".
        intent.putExtra("imageUrl", message);
        intent.putExtra("text", title);
        intent.putExtra("fromBatchAddDevice",fromBatchAddDevice);
        context.startActivity(intent);
    }

    /**
     * rn红外转发器
     * @param context
     */
    public static void startRNDeviceBlinkIrTransponder(Context context) {
        // Carries no device data, only the fixed "addDevice" entry.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceBlinkIrTransponder");
        intent.putExtra("entry", "addDevice");
        context.startActivity(intent);
    }

    /**
     * RN版设备运动手表
     * @param context
     */
    public static void startRNDeviceSportsWristband(Context context,String mac,String name) {
        // The band's mac and name are passed unchanged to the "SearchResult" entry.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSportsWristband");
        intent.putExtra("entry", "SearchResult");
        intent.putExtra("mac", mac);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * channelNo and fromKey are sent as int extras.
     */
    public static void startRNServiceSmartAlert(Context context,String deviceSerial,int channelNo,int fromKey) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceSmartAlarm");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("fromKey", fromKey);
        context.startActivity(intent);
    }

    /**
     * Only the serial is sent, under the "subSerial" key.
     */
    public static void startRnDeviceAirDetector(Context context,String deviceSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceAirDetector");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        context.startActivity(intent);
    }

    public static void startRnDeviceFun(Context context, DeviceInfo deviceInfo, int abilityRelateChannel) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // isShare is tested before isExperience, so a device reporting both gets 2; only when both
        // are false does it get 1.
        int devOrigin;//['1:自己、2: 分享、3: 体验',]
        if(deviceInfo.isShare()){
            devOrigin = 2;
        }else if(deviceInfo.isExperience()){
            devOrigin = 3;
        }else{
            devOrigin = 1;
        }
        intent.putExtra("biz", "ModuleFeatureCard");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("devType", deviceInfo.getDeviceType());
        intent.putExtra("devVersion", deviceInfo.getVersion());
        intent.putExtra("devImage", deviceInfo.getDevicePicPrefix());
        // The upgrade flag is sent as an int, 1 or 0, rather than a boolean.
        intent.putExtra("isNeedUpgrade", deviceInfo.hasUpgrade() ? 1 : 0);
        intent.putExtra("devOrigin", devOrigin);
        // abilityRelateChannel is sent under the key "channelNo".
        intent.putExtra("channelNo", abilityRelateChannel);
        context.startActivity(intent);
    }

    public static void startRnDeviceHUB(Context context, String deviceSerial,boolean isOnline,String offlineTime,String deviceName,String mDeviceType) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceHAC100");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        // Online state is a boolean extra, while offlineTime is passed as a string.
        intent.putExtra("onlineStatus",isOnline);
        intent.putExtra("offlineTime", offlineTime);
        intent.putExtra("devName", deviceName);
        intent.putExtra("deviceType", mDeviceType);
        context.startActivity(intent);
    }

    public static void startRnDeviceSwitch(Context context, String deviceSerial, String mHost, String mSessionId, int channelNo,String deviceName) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSmartLight");
        intent.putExtra("entry", "detail");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("host", mHost);
        intent.putExtra("sessionId", mSessionId);
        intent.putExtra("channelNo", channelNo);
        // "from" is always put here, as an empty string rather than left absent.
        intent.putExtra("from", "");
        intent.putExtra("deviceName",deviceName);
        context.startActivity(intent);
    }

    public static void startRnDeviceW3(Context context, String deviceSerial, String mUserName, String mDeviceName,String mVersion,int supportAddDelDetector) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceW3");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceSerial);
        // mUserName is sent under the key "userId".
        intent.putExtra("userId", mUserName);
        intent.putExtra("devName", mDeviceName);
        intent.putExtra("devVersion", mVersion);
        intent.putExtra("supportAddDelDetector", supportAddDelDetector);
        context.startActivity(intent);
    }

    public static void startRnElectronicDirection(Context context,String deviceType){
        // Sets no "entry" extra, only biz and devType.
        Intent intent =  new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceElectronicInstructions");
        intent.putExtra("devType",deviceType);
        context.startActivity(intent);
    }
}
