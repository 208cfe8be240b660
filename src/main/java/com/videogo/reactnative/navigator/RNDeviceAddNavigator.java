/*
 * Launches the React Native pages used while adding and setting up devices, and sends one
 * Bluetooth-state event to the React Native side. Each launcher fills an intent with a "biz"
 * module name and an "entry" page name, then adds device arguments such as "subSerial",
 * "deviceModel" and "deviceCategory", and starts it from the caller's context. openAddDevice
 * targets EZReactADDBizActivity and every other launcher targets EZReactBizActivity. openSetupPage
 * and openAddGuidePage take module and entry from a YSRNModulePakageInfo instead of fixed strings,
 * so the page they open depends on the caller's module info.
 */
package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.activity.EZReactADDBizActivity;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

/**
 * -----------------------------------
 * <p>
 * desc:  关于添加设备rn相关
 * -----------------------------------
 */
public class RNDeviceAddNavigator {
    /**
     * Sends only the module and entry extras, with no device arguments.
     */
    public static void openAddDevice(Context context) {
        Intent intent = new Intent(context, EZReactADDBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");   // 注意字母大写
        intent.putExtra("entry", "MagicSelectDevicePage");  // 注意字母大写
        context.startActivity(intent);
    }

    /**
     * moduleInfo must be non-null because its biz and entry are read without a check. The device
     * fields are forwarded as given, with the serial under "subSerial" and the version under
     * "devVersion".
     */
    public static void openSetupPage(Context context, YSRNModulePakageInfo moduleInfo, String deviceSerial, String deviceModel, String deviceCategory, String version, String deviceVerifyCode, String qrInfoStr) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", moduleInfo.getBiz()); // 注意字母大写
        intent.putExtra("entry", moduleInfo.getEntry());   // 注意字母大写
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("deviceModel", deviceModel);
        intent.putExtra("deviceCategory", deviceCategory);
        intent.putExtra("devVersion", version);
        intent.putExtra("deviceVerifyCode", deviceVerifyCode);
        intent.putExtra("qrInfoStr", qrInfoStr);
        context.startActivity(intent);
    }

    /**
     * Channel 1 and isFromAdd=true are fixed here. The model goes under "devType" rather than
     * "deviceModel" as in openSetupPage.
     */
    public static void openAddSuccess(Context context, String deviceSerial, String deviceModel) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice"); // 注意字母大写
        intent.putExtra("entry", "MagicAddSuccPage");  // 注意字母大写
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("devType", deviceModel);
        intent.putExtra("channelNo", 1);
        intent.putExtra("isFromAdd", true);
        context.startActivity(intent);
    }

    /**
     * Takes module and entry from moduleInfo as openSetupPage does, but reads every device field
     * from deviceInfo, so both arguments must be non-null. No verify code or QR string is sent.
     */
    public static void openAddGuidePage(Context context, YSRNModulePakageInfo moduleInfo, DeviceInfo deviceInfo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", moduleInfo.getBiz());   // 注意字母大写
        intent.putExtra("entry", moduleInfo.getEntry());  // 注意字母大写
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("deviceModel", deviceInfo.getDeviceType());
        intent.putExtra("deviceCategory", deviceInfo.getDeviceCategory());
        intent.putExtra("devVersion", deviceInfo.getVersion());
        context.startActivity(intent);
    }

    public static void openC3aSensitiveSettingPage(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleDetectionSetting");
        intent.putExtra("entry", "C3aSensitiveSettingPage");
        intent.putExtra("subSerial", subSerial);
        // fromSetting is always false when the page is opened from this launcher.
        intent.putExtra("fromSetting", false);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context and starts from it, so the page opens in that
     * activity's task by default. isFromAdd is fixed to true and the camera number goes under
     * "channelNo".
     */
    public static void openC6WiFaceServiceDeal(Activity activity, String deviceSerial, int currentCameraNo) {
        Intent intent = new Intent(activity, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceFaceDistinguish");   // 注意字母大写 react native模块名命
        intent.putExtra("entry", "empty");  // 注意字母大写 RN的入口组件页面文件夹
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", currentCameraNo);
        intent.putExtra("isFromAdd", true);
        activity.startActivity(intent);
    }

    /**
     * The Wi-Fi name is sent under the "subSerial" key, the key the other launchers use for device
     * serials.
     */
    public static void openDeviceAPListPage(Context context, String wifiName) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");   // 注意字母大写
        intent.putExtra("entry", "AddDeviceApList");  // 注意字母大写
        intent.putExtra("subSerial", wifiName);
        context.startActivity(intent);
    }


    /**
     * 导航栏右侧帮助icon的点击事件跳转的RN页面入口
     */
    public static void openResetMoreHelp(Context context, String deviceCategory, String deviceType) {
        // deviceType is sent under the "deviceModel" key, next to the category.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");   // 注意字母大写
        intent.putExtra("entry", "ResetMoreHelp");  // 注意字母大写
        intent.putExtra("deviceCategory", deviceCategory);
        intent.putExtra("deviceModel", deviceType);
        context.startActivity(intent);
    }

    /**
     * 打开离线帮助页面
     */
    public static void openDeviceOfflineHelp(Context context, String subSerial) {
        // Uses the DeviceSetting module, not ModuleAddDevice, for the offline help entry.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "OfflineHelp");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    /**
     * 打开猫眼绑定智能门锁界面
     */
    public static void openDoorLockAddUser(Context context, String subSerial, String verifyCode, DeviceConfigInfo deviceConfiguration) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "DoorLockAddUser");
        intent.putExtra("subSerial", subSerial);
        intent.putExtra("verifyCode", verifyCode);
        // A null configuration omits both deviceCategory and deviceConfiguration. Otherwise the
        // whole object is serialised with JsonUtils.toJson and reaches the page as one string.
        if (deviceConfiguration != null) {
            intent.putExtra("deviceCategory", deviceConfiguration.getDeviceCategory());
            intent.putExtra("deviceConfiguration", JsonUtils.toJson(deviceConfiguration));
        }
        context.startActivity(intent);
    }

    /**
     * 打开猫眼绑定智能门锁授权
     */
    public static void openDoorLockAuth(Context context, String subSerial, String verifyCode, DeviceConfigInfo deviceConfigInfo) {
        // Mirrors openDoorLockAddUser with the DoorLockAuth entry, including the same null check
        // on the configuration.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "DoorLockAuth");
        intent.putExtra("subSerial", subSerial);
        intent.putExtra("verifyCode", verifyCode);
        if (deviceConfigInfo != null) {
            intent.putExtra("deviceCategory", deviceConfigInfo.getDeviceCategory());
            intent.putExtra("deviceConfiguration", JsonUtils.toJson(deviceConfigInfo));
        }
        context.startActivity(intent);
    }

    /**
     * 猫眼后缀帮助页
     */
    public static void openV2ChimeSuffix(Context context, String subserial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "V2ChimeSuffixGuide");
        intent.putExtra("subSerial", subserial);
        context.startActivity(intent);
    }

    /**
     * Wraps the state as {data: {bleState: state}} and emits it through EZReactContextManager
     * under the event name kHandRingDeviceBlueStatusChange. The same name tags the log line, which
     * is written at error level.
     */
    public static void sendRNEventBluteethStateChangge(int state) {
        LogUtil.errorLog("kHandRingDeviceBlueStatusChange", "bluetooth state:" + state);
        // 发消息给RN
        WritableMap map = Arguments.createMap();
        map.putInt("bleState", state);
        WritableMap params = Arguments.createMap();
        params.putMap("data", map);
        EZReactContextManager.sendEvent("kHandRingDeviceBlueStatusChange", params);
    }

    /**
     * 跳转更换设备指引页
     */
    public static void startRNTranDevGuidePage(Context context) {
        // This launcher, startRNDeleteDevGuidePage and startRNManualDeviceSerial send only the
        // module and entry extras and differ just in the entry name.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "tranDevGuidePage");
        context.startActivity(intent);
    }

    /**
     * 跳转删除设备指引页
     */
    public static void startRNDeleteDevGuidePage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "deleteDevGuidePage");
        context.startActivity(intent);
    }

    /**
     * 跳转手动搜索设备序列号页面
     */
    public static void startRNManualDeviceSerial(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "searchDevicePage");
        context.startActivity(intent);
    }

    /**
     * 跳转到选择设备类型页面
     */
    public static void startRNSelectDeviceModel(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "deviceTypeSelectPage");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    /**
     * fromKey is put as the fixed string "add", so the page receives a String extra under that
     * key.
     */
    public static void startRnDevicePet(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DevicePet");
        intent.putExtra("entry", "petInfo");
        intent.putExtra("subSerial", subSerial);
        intent.putExtra("fromKey", "add");
        context.startActivity(intent);
    }

    /**
     * Uses the same module as openV2ChimeSuffix with the V2ChimeAddPreGuide entry, and the serial
     * goes under "subSerial".
     */
    public static void startRnInstallV2ChimeRecommendationPage(Context context, String mDeviceSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "V2ChimeAddPreGuide");
        intent.putExtra("subSerial", mDeviceSerial);
        context.startActivity(intent);
    }

    /**
     * 跳转到网络配置失败分析界面
     */
    public static void startRnNetConfigErrorHelp(Context context, Bundle configParam, boolean isSupportLAN) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "index");
        // The Bundle is nested whole as one extra, so its keys stay grouped under "configParam"
        // instead of being merged into the top-level extras. isSupportLAN is flattened to an int,
        // where true gives 1 and false gives 0.
        intent.putExtra("configParam", configParam);
        intent.putExtra("isSupportLAN", isSupportLAN ? 1 : 0);
        context.startActivity(intent);
    }
}
