/*
 * Opens pages of the "my" React Native bundle on EZReactBizActivity, each page chosen by its
 * "entry" extra. The cloud-storage settings page is the exception: its bundle name is derived from
 * the stored area info, so an area code without "CN" selects a suffixed variant.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.LocalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RNMyNavigator {
    /**
     * 关于我们
     */
    public static void openAboutPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        intent.putExtra("entry", "about");
        context.startActivity(intent);
    }

    /**
     * 通用设置
     */
    public static void openGeneralSettingsIndex(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        intent.putExtra("entry", "generalSettingsIndex");
        context.startActivity(intent);
    }

    /**
     * 更多服务
     */
    public static void openUserMoreIndex(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        intent.putExtra("entry", "moreService");
        context.startActivity(intent);
    }

    /**
     * 云存储设置
     */
    public static void openCloudStorageSettings(Context context) {
        // 云存储设置模块，分为海内外，需要在模块加载时根据 areaInfo 更改模块 PKG 信息
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // areaInfo is expected to be a JSON object with a "code" field.
        String areaInfo = LocalInfo.getInstance().getAreaInfo();

        StringBuilder intentInfo = new StringBuilder("com-ezvizlife-iotapp-service-cloud");
        if (!TextUtils.isEmpty(areaInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(areaInfo);
                String code = jsonObject.optString("code");
                // A missing code gives an empty string, which lacks "CN" and so also gets the
                // suffix. Because this is a contains test, any code containing "CN" keeps the base
                // name. Example: "CN" keeps "com-ezvizlife-iotapp-service-cloud", while "US"
                // yields "com-ezvizlife-iotapp-service-cloud-ez".
                if (code != null && !code.contains("CN")) {
                    intentInfo.append("-ez");
                }
            } catch (JSONException e) {
                // Malformed area info is printed and the base bundle name is kept, the same result
                // as an empty or null areaInfo.
                e.printStackTrace();
            }
        }
        intent.putExtra("biz", intentInfo.toString());
        intent.putExtra("entry", "cloudSetting");
        context.startActivity(intent);
    }

    /**
     * 用户信息
     */
    public static void openUserInfoIndex(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        intent.putExtra("entry", "userInfoIndex");
        context.startActivity(intent);
    }
}
