/*
 * Builds and starts intents for the "DeviceIntelligent" React Native screens, each picked by its
 * "biz" and "entry" extras. The market and scene log list open in EZReactBizActivity, while the
 * auto and handle scene pages open in EZTransReactBizActivity. The short scene overloads pass a
 * null view and color 0 to the long versions. With a null view the long versions call
 * context.startActivity directly; otherwise they add the animation extras and start through
 * ActivityAnimationHelper. Only the auto scene path looks up the device by serial and attaches a
 * JSON "device" string.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.videogo.anim.ActivityAnimationHelper;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.activity.EZTransReactBizActivity;
import com.videogo.util.CommonUtils;

import org.json.JSONObject;

public class RNDeviceIntelligentNavigator {

    /**
     * Opens the market page with no extras beyond biz and entry.
     */
    public static void openIntelligentMarket(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceIntelligent");
        intent.putExtra("entry", "IntelligentMarket");
        context.startActivity(intent);
    }

    /**
     * Same pattern as the market page, with the "SceneLogList" entry.
     */
    public static void openSceneLogList(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceIntelligent");
        intent.putExtra("entry", "SceneLogList");
        context.startActivity(intent);
    }

    /**
     * Because view is null, the long overload starts the screen with no animation extras, and the
     * color 0 goes unused.
     */
    public static void goIntelligentAutoScene(Context context, int sceneId, String des, String deviceSerial, int channelNo, boolean isRecommend, String sceneName){
        goIntelligentAutoScene(context, sceneId, des, deviceSerial, channelNo, isRecommend, sceneName, null, 0);
    }

    public static void goIntelligentHandleScene(Context context, int sceneId, boolean isRecommend, String sceneName){
        goIntelligentHandleScene(context, sceneId, isRecommend, sceneName, null, 0);
    }

    /**
     * The device JSON is added only for a non-empty serial; a null or empty serial leaves the
     * "device" extra absent.
     */
    public static void goIntelligentAutoScene(Context context, int sceneId, String des, String deviceSerial, int channelNo, boolean isRecommend, String sceneName, View view, int color){
        Intent intent = new Intent(context, EZTransReactBizActivity.class);
        intent.putExtra("biz", "DeviceIntelligent");
        intent.putExtra("entry", "AutoScene");
        intent.putExtra("isRecommend", isRecommend);
        intent.putExtra("sceneName", sceneName);
        // Only a positive id is sent, so 0 or a negative id leaves "sceneId" absent from the
        // intent.
        if (sceneId > 0) {
            intent.putExtra("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(deviceSerial)) {
            // The result of local() decides the JSON shape: with a device it carries name, type
            // and settingEnable 1; with null it carries "delete": true and no name or type.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
            if (deviceInfo != null) {
                // JSONObject.put declares JSONException, so any failure is printed and the screen
                // still opens, just without the "device" extra.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceSerial", deviceSerial);
                    jsonObject.put("channelNo", channelNo);
                    jsonObject.put("deviceName", deviceInfo.getName());
                    jsonObject.put("deviceType", deviceInfo.getDeviceType());
                    jsonObject.put("des", des);
                    jsonObject.put("settingEnable", 1);
                    intent.putExtra("device", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceSerial", deviceSerial);
                    jsonObject.put("channelNo", channelNo);
                    jsonObject.put("des", des);
                    jsonObject.put("delete", true);
                    intent.putExtra("device", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: isRecommend true with sceneId 0 gives cover false, scale 1.1 and a radius of
        // dip2px(15); a non-recommended positive scene gives cover true, scale 1 and dip2px(5).
        if (view != null) {
            intent.putExtra("activity_animation_cover", sceneId > 0);
            intent.putExtra("activity_animation_scale", isRecommend ? 1.1F : 1F);
            intent.putExtra("activity_animation_close_enable", true);
            // The same color is used for both opening and closing the animation.
            intent.putExtra("activity_animation_open_color", color);
            intent.putExtra("activity_animation_close_color", color);
            intent.putExtra("activity_animation_radius", CommonUtils.dip2px(context, isRecommend ? 15F : 5F));
            ActivityAnimationHelper.startActivity(context, intent, view);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Mirrors the long auto scene method with the "HandleScene" entry, but sends no device data.
     * The same sceneId and animation rules apply.
     */
    public static void goIntelligentHandleScene(Context context, int sceneId, boolean isRecommend, String sceneName, View view, int color){
        Intent intent = new Intent(context, EZTransReactBizActivity.class);
        intent.putExtra("biz", "DeviceIntelligent");
        intent.putExtra("entry", "HandleScene");
        intent.putExtra("isRecommend", isRecommend);
        intent.putExtra("sceneName", sceneName);
      if (sceneId > 0) {
            intent.putExtra("sceneId", sceneId);
        }
        if (view != null) {
            intent.putExtra("activity_animation_cover", sceneId > 0);
            intent.putExtra("activity_animation_scale", isRecommend ? 1.1F : 1F);
            intent.putExtra("activity_animation_close_enable", true);
            intent.putExtra("activity_animation_open_color", color);
            intent.putExtra("activity_animation_close_color", color);
            intent.putExtra("activity_animation_radius", CommonUtils.dip2px(context, isRecommend ? 15F : 5F));
            ActivityAnimationHelper.startActivity(context, intent, view);
        } else {
            context.startActivity(intent);
        }
    }
}
