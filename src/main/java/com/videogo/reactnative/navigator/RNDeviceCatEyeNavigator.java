/*
 * Launches the DeviceCatEye React Native pages on EZReactBizActivity, passing the device serial as
 * "subSerial" and, for the member pages, the channel number and member data. Each method builds
 * its intent and starts it at once. The who-is-this launcher first copies React Native arrays into
 * Java string arrays so they can be carried in the intent. The battery page belongs to a separate
 * module and starts only when a non-null activity is given.
 */
package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.WritableArray;
import com.videogo.reactnative.activity.EZReactBizActivity;

/**
 * rn猫眼相关页面跳转管理
 */
public class RNDeviceCatEyeNavigator {


    public static void startRnFriendAddInfo(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCatEye");
        intent.putExtra("entry", "addInfo");
        // react native入口变量
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }


    public static void startRnFriendInfo(Context context, String deviceSerial, int channelNo, String memberId) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCatEye");
        intent.putExtra("entry", "modInfo");
        // react native入口变量
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        // The activity is started only when memberId is non-null and non-empty. Otherwise the
        // built intent is dropped and the call does nothing.
        if (!TextUtils.isEmpty(memberId)) {
            // 成员管理用
            intent.putExtra("memberId", memberId);
            context.startActivity(intent);
        }
    }

    public static void startRnMemberManager(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // Extras are looked up by key, so putting biz after entry makes no difference to the page.
        intent.putExtra("entry", "list");
        // react native入口变量
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("biz", "DeviceCatEye");
        context.startActivity(intent);
    }

    public static void startRnWhoIsThis(Context context, String deviceSerial, int channelNo, WritableArray memberImgArray, WritableArray imgFaceTokenArray, String faceToken, String memberId) {
        Intent intent = new Intent(context, EZReactBizActivity.class);

        // Intent extras accept String[] but have no WritableArray overload, so each element is
        // copied by index. An empty array yields a zero-length array, and both arrays must be
        // non-null because size() is called on them.
        String[] memberImgs = new String[memberImgArray.size()];
        for (int ii = 0; ii < memberImgArray.size(); ii++) {
            memberImgs[ii] = memberImgArray.getString(ii);
        }
        String[] imgFaceTokens = new String[imgFaceTokenArray.size()];
        for (int ii = 0; ii < imgFaceTokenArray.size(); ii++) {
            imgFaceTokens[ii] = imgFaceTokenArray.getString(ii);
        }
        intent.putExtra("biz", "DeviceCatEye");
        intent.putExtra("entry", "markList");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("memberImgs", memberImgs);
        intent.putExtra("imgFaceTokens", imgFaceTokens);
        intent.putExtra("faceToken", faceToken);
        intent.putExtra("memberId", memberId);

        context.startActivity(intent);
    }

    public static void openCateyeIntroducePage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCatEye");
        intent.putExtra("entry", "helpInfo");
        context.startActivity(intent);
    }

    public static void openBatteryManagerScreen(Activity activity, String subSerial) {
        // A null activity makes the call a no-op instead of throwing.
        if (activity != null) {
            Intent intent = new Intent(activity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceCateyeDoorlook");
            intent.putExtra("entry", "CatEyeLockBatteryManage");
            intent.putExtra("subSerial", subSerial);
            activity.startActivity(intent);
        }
    }
}
