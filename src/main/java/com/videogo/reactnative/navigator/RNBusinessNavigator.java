/*
 * Builds explicit intents for EZReactBizActivity, each naming a React Native module in the "biz"
 * extra and a page of that module in the "entry" extra, plus any page arguments. Most methods
 * start the activity at once from the given context. startModuleMy, createRnAutoAI and
 * startRNSquare instead return the intent for the caller to launch. The class keeps no state, and
 * the login flag and user name are read from LocalInfo when an intent is built. None of these
 * intents sets FLAG_ACTIVITY_NEW_TASK, so starting them from a non-Activity context is not covered
 * here.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.LocalInfo;

/**
 * rn通用页面跳转管理
 */
public class RNBusinessNavigator {

    /**
     * 跳转到用户日志页
     */
    public static void startUserLogPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleUserLog");
        intent.putExtra("entry", "userLogPage");
        context.startActivity(intent);
    }

    /**
     * 解绑服务页，设备序列号为空时不传
     */
    public static void startRnServiceUnbind(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceUnbind");
        intent.putExtra("entry", "index");
        // TextUtils.isEmpty is true for both null and "", so in either case the subSerial key is
        // left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(subSerial)) {
            intent.putExtra("subSerial", subSerial);
        }
        context.startActivity(intent);
    }

    /**
     * @description 注销账号
     */
    public static void startRnServiceUnregisterAccount(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceUnregisterAccount");
        intent.putExtra("entry", "index");
        context.startActivity(intent);
    }

    /**
     * 启动我的页
     */
    public static Intent startModuleMy(Context context) {
        // Login state and user name are captured when the intent is built, so an intent launched
        // later still carries the values from build time.
        boolean isLogin = LocalInfo.getInstance().getIsLogin();
        String userName = LocalInfo.getInstance().getGlobalUserName();
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMy");
        intent.putExtra("entry", "index");
        // The flag travels as an int, not a boolean: logged in gives 1 and logged out gives 0, the
        // same encoding startPersonnalSetting uses.
        intent.putExtra("isLogin", isLogin ? 1 : 0);
        intent.putExtra("userName", userName);
        // The intent is only returned here, and the caller must start it.
        return intent;
    }

    // 智能检测入口
    public static Intent createRnAutoAI(Context context, int fromKey) {
        // startRnAutoAI delegates to this method, so the launched and the returned forms of the
        // smart detection entry carry identical extras.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceIntelligent");
        intent.putExtra("entry", "SceneDeviceList");
        intent.putExtra("fromKey", fromKey);
        return intent;
    }

    // 打开智能检测入口
    public static void startRnAutoAI(Context context, int fromKey) {
        context.startActivity(createRnAutoAI(context, fromKey));
    }

    /**
     * 跳转到个人设置页面
     */
    public static void startPersonnalSetting(Context context) {
        // Same extras and login handling as startModuleMy, but with the "setting" entry, and the
        // activity is started here instead of returned.
        boolean isLogin = LocalInfo.getInstance().getIsLogin();
        String userName = LocalInfo.getInstance().getGlobalUserName();
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMy");
        intent.putExtra("entry", "setting");
        intent.putExtra("isLogin", isLogin ? 1 : 0);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    /**
     * 启动 RNModule ModulePrivacyPolicy
     */
    public static void startRnModulePrivacyPolicy(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModulePrivacyPolicy");
        intent.putExtra("entry", "index");
        context.startActivity(intent);
    }

    /**
     * 跳转画面质量检测异常帮助页面
     */
    public static void startInspectionAbnormalFAQ(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceVideoQualityDetection");
        intent.putExtra("entry", "Main");
        // Adds an "anchor" extra of "faq" on top of the Main entry, and no other method in this
        // class sets that key.
        intent.putExtra("anchor", "faq");
        context.startActivity(intent);
    }

    /**
     * Despite the start prefix, this only builds and returns the intent, with userId and
     * hardwareFeaturesCode forwarded as given.
     */
    public static Intent startRNSquare(Context context,String userId, String hardwareFeaturesCode){
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleDiscover");
        intent.putExtra("entry", "index");
        intent.putExtra("userId", userId);
        intent.putExtra("hardwareFeaturesCode", hardwareFeaturesCode);
        return intent;
    }

    /**
     * Reuses the ModuleMy module with the "advSet" entry but, unlike startModuleMy, sends no login
     * flag or user name.
     */
    public static void startAdCloseSettingPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMy");
        intent.putExtra("entry", "advSet");
        context.startActivity(intent);
    }

    /**
     * fromKey is an int passed through untouched, as in createRnAutoAI.
     */
    public static void startHomeDuty(Context context, int fromKey) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceYoaTrustee");
        intent.putExtra("entry", "index");
        intent.putExtra("fromKey", fromKey);
        context.startActivity(intent);
    }

    /**
     * Unlike startRnServiceUnbind, subSerial is always put here, with no empty check.
     */
    public static void openFriendSharePage(Context context, String subSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleFriendRelationship");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    /**
     * Opens the ShareLog entry of the DeviceShare module, not the ModuleFriendRelationship module
     * used by openFriendSharePage, and adds the channel number.
     */
    public static void startFriendShareLogPage(Context context, String subSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceShare");
        intent.putExtra("entry", "ShareLog");
        // react native入口变量
        intent.putExtra("subSerial", subSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }

    /**
     * This method and startRnServiceShareExpansionRenew differ only in the entry, MulRenew or
     * Renew; currentDevices is an opaque string forwarded as is, so its format is set by the
     * caller.
     */
    public static void startRnServiceShareExpansionMulRenew(Context context, String currentDevices) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceShareExpansion");
        intent.putExtra("entry", "MulRenew");
        intent.putExtra("currentDevices", currentDevices);
        context.startActivity(intent);
    }

    public static void startRnServiceShareExpansionRenew(Context context, String currentDevices) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ServiceShareExpansion");
        intent.putExtra("entry", "Renew");
        intent.putExtra("currentDevices", currentDevices);
        context.startActivity(intent);
    }
}
