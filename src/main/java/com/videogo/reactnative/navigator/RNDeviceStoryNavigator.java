/*
 * Sends events to, and opens pages of, the React Native story device module under the
 * `DeviceStory` biz. `sendRNDeviceStoryEvent` delivers one push payload through two routes: the
 * app's EventBus and the React `broadcast` event. The start methods pack the serial and channel,
 * plus device, camera and password data for the index page, into Intent extras and start the host
 * activity.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.device.DeviceInfoEx;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventbus.RNMessageEvent;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;

public class RNDeviceStoryNavigator {

    /**
     * 亲宝故事屏push事件
     */
    public static void sendRNDeviceStoryEvent(String deviceSerial, int channelNo) {
        // The map carries the `DeviceStory` biz and the `device_push` type so receivers can tell
        // these pushes apart from other broadcasts.
        WritableMap params = Arguments.createMap();
        params.putString("biz", "DeviceStory");
        params.putString("type", "device_push");
        params.putString("subSerial", deviceSerial);
        params.putInt("channelNo", channelNo);

        // Posting to both routes means native EventBus subscribers and JS listeners each receive
        // the same payload.
        EventBus.getDefault().post(new RNMessageEvent(params));
        EZReactContextManager.sendEvent("broadcast", params);
    }

    /**
     * 首页
     *
     * @param context
     * @param deviceSerial
     * @param channelNo
     * @param devName
     * @param deviceInfo
     * @param cameraInfo
     */
    public static void startRnDeviceStory(Context context, String deviceSerial, int channelNo, String devName,
                                          DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceStory");
        intent.putExtra("entry", "index");
        intent.putExtra("devName", devName);
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        // The password stored on the device takes priority. If it is empty, the password saved for
        // this serial is read from the app's stored passwords instead.
        String devicePwd = DeviceInfoEx.getInstance(deviceInfo).getPassword();
        intent.putExtra("cloudPassword", TextUtils.isEmpty(devicePwd)?
                DevPwdUtil.getPwd(LocalInfo.getInstance().getApplication(), deviceSerial, 1):
                devicePwd);
        // `deviceInfo` must be non-null because it is serialized directly and also read for the
        // password. The camera is serialized through the generic JSON helper.
        intent.putExtra("deviceInfo", deviceInfo.toJson());
        intent.putExtra("cameraInfo", JsonUtils.toJson(cameraInfo));
        context.startActivity(intent);
    }

    /**
     * 故事页
     *
     * @param context
     * @param deviceSerial
     * @param channelNo
     */
    public static void startRnDeviceStorySong(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceStory");
        // The `player` entry opens the story playback page for the given device channel.
        intent.putExtra("entry", "player");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }

    /**
     * 设置页
     *
     * @param context
     * @param deviceSerial
     * @param channelNo
     */
    public static void startRnDeviceStotySetting(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceStory");
        // The `setting` entry opens the story device's settings for the given channel, with no
        // device JSON attached.
        intent.putExtra("entry", "setting");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }

    /**
     * 初始化设置页
     *
     * @param context
     * @param deviceSerial
     * @param channelNo
     */
    public static void startRnStoryInitSetting(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceStory");
        // The `initial_setup` entry opens the first-time setup flow, passing only the serial and
        // channel.
        intent.putExtra("entry", "initial_setup");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }
}
