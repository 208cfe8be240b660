/*
 * ARouter provider for account session work: several login overloads, with and without UI, logout
 * and loginOff, plus fetch calls such as getAreaInfos, getTabConfig and getSystemConfig. The two
 * String-returning login overloads declare VideoGoNetSDKException, while login(boolean) returns a
 * boolean and declares nothing.
 */
package com.videogo.xrouter.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.exception.VideoGoNetSDKException;

public interface LoginService extends IProvider {


    String login(String userName, String pwd, String version) throws VideoGoNetSDKException;

    String login(String userName, String pwd, String version, String appKey) throws VideoGoNetSDKException;

    void clearDevSaveInfo(Context context);

    void taskWhenLogin();

    void updateMallNativeTabConfigInfo();

    boolean login(boolean bSilence);

    void startInvatePhoneTask(Activity selfActivity);

    void loginWithUi(Context mContext, String userName, String userPwd, String vault);

    boolean showAppExpiredDialog(int errorCode);

    void getAreaInfos();

    void getNoticeInfos();

    Drawable loadImageCodeV3(String url, String code);

    void updateUserMicroportalShortcut();

    void getMyAds();

    void getTabConfig();

    void getMallMsgCount();

    /**
     * The two logout overloads differ only by the isAutoLogin flag; the shorter form leaves that
     * value to the implementation.
     */
    void logout(Context context,boolean isDeleteCache,boolean isAutoLogin);

    void logout(Context context, boolean isDeleteCache);

    void getSystemConfig();

    void updateMallTitleSetting();

    void getInviteInfoTask();

    void loginOff(Context context);
}
