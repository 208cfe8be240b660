/*
 * Launches two terminal-management React Native pages through the same activity. Each page is
 * picked by the shared "biz" extra plus its own "entry" and "operateType" values.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.LocalInfo;

public class RNUserNavigator {
    /**
     * Besides the contact values, with phoneLabel and emailLabel sent as the confused extras, the
     * delete page gets this handset's hardware name and code from LocalInfo. tempId, the terminals
     * string and the limits count pass through unchanged.
     */
    public static void openTerminalDeletePage(Context context,String phone,String email,String phoneLabel, String emailLabel,String tempId, String terminals,int limits) {
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        mIntent.putExtra("entry", "terminalManage");
        mIntent.putExtra("operateType", "nativeDeleteClient");
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("email", email);
        mIntent.putExtra("confusedPhone", phoneLabel);
        mIntent.putExtra("confusedEmail", emailLabel);
        mIntent.putExtra("cname", LocalInfo.getInstance().getHardwareName());
        mIntent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        mIntent.putExtra("tempId", tempId);
        mIntent.putExtra("terminals",terminals);
        mIntent.putExtra("limits", limits);
        context.startActivity(mIntent);
    }

    /**
     * The verify page gets only the contact values and their labels; no hardware identity, temp ID
     * or terminal list is sent.
     */
    public static void openTerminalVerifyPage(Context context,String phone,String email,String phoneLabel, String emailLabel) {
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "com-ezvizlife-iotapp-base-my");
        mIntent.putExtra("entry", "codeVerification");
        mIntent.putExtra("operateType", "nativeBindNewClient");
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("email", email);
        mIntent.putExtra("confusedPhone",phoneLabel);
        mIntent.putExtra("confusedEmail",emailLabel);
        context.startActivity(mIntent);
    }
}
