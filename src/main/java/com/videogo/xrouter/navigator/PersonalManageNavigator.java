/*
 * Declares five page routes under GROUP "/personalManage/". Each path constant is GROUP followed
 * by a name, and each void method opens the page at its path with no extras and no flags, so
 * editing GROUP moves all five routes at once.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;

/**
 * Description:个人管理路由表
 */
public interface PersonalManageNavigator {
    //组
    String GROUP = "/personalManage/";

    //跳转到个人设置页面
    String _PersonalSettingActivity = GROUP + "PersonalSettingActivity";
    @Route(path = _PersonalSettingActivity)
    void toPersonalSettingActivity();

    //跳转到关于页面
    String _PersonalAboutActivity = GROUP + "PersonalAboutActivity ";
    @Route(path = _PersonalAboutActivity)
    void toPersonalAboutActivity();

    //跳转到isp配置界面
    String _IspSettingActivity = GROUP + "IspSettingActivity";
    @Route(path = _IspSettingActivity)
    void toIspSettingActivity();

    //跳转到通知提示音设置界面
    String _SetNoticeVoiceActivity = GROUP + "_SetNoticeVoiceActivity";
    @Route(path = _SetNoticeVoiceActivity)
    void toSetNoticeVoiceActivity();

    //跳转到系统权限设置界面
    String _SystemPermissionSettingActivity = GROUP + "SystemPermissionSettingActivity";
    @Route(path = _SystemPermissionSettingActivity)
    void toSystemPermissionSettingActivity();
}
