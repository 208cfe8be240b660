/*
 * Declares three page routes under GROUP "/personalInfo/". One of them takes extras and the other
 * two take none.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

/**
 * Description: 个人信息路由表
 */
public interface PersonInfoNavigator {
    //组
    String GROUP = "/personalInfo/";

    //跳转到修改手机第一步
    String _RePhoneNumOneStepActivity = GROUP + "RePhoneNumOneStepActivity";
    /**
     * Sends phone number, email address and account name as three string extras. The parameter
     * named userName is stored under EXTRA_ACCOUNT.
     */
    @Route(path = _RePhoneNumOneStepActivity)
    void toRePhoneNumOneStepActivity(@Extra("com.oblatix.smart.EXTRA_PHONE_NO")String phoneNo,
                                          @Extra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS")String emailAddress,
                                          @Extra("com.oblatix.smart.EXTRA_ACCOUNT")String userName);

    //跳转到个人信息页面
    String _PersonInfoActivity = GROUP + "PersonInfoActivity";
    @Route(path = _PersonInfoActivity)
    void toPersonInfoActivity();

    //跳转到安全设置页面
    String _PswSecurityOneActivity = GROUP + "PswSecurityOneActivity";
    @Route(path = _PswSecurityOneActivity)
    void toPswSecurityOneActivity();


}
