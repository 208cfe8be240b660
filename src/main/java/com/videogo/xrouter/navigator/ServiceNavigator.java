/*
 * Declares three service routes. Each is written as a full path literal in its own group instead
 * of sharing a GROUP constant, and each getter returns the provider or service bound at that path.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.CommonProvider;
import com.videogo.xrouter.service.LoginService;
import com.videogo.xrouter.service.ReactNativeProvider;

/**
 * Description: 功能服务路由表
 */
public interface ServiceNavigator {

    //公共服务
    String _CommonProvider = "/common/CommonProvider";
    @Route(path = _CommonProvider)
    CommonProvider getCommonProvider();

    //rn服务
    String _ReactNativeProvider = "/reactnative/ReactNativeProvider";
    @Route(path = _ReactNativeProvider)
    ReactNativeProvider getReactNativeProvider();

    //登陆服务
    String _LoginService = "/login/LoginService";
    @Route(path = _LoginService)
    LoginService getLoginService();
}
