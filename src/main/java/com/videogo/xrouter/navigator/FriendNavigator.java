/*
 * Declares the friend module's service route and three screen routes. The friend list screen is
 * reached through two overloads on one path, which differ in their extra and request code.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.xrouter.service.FriendModuleService;

public interface FriendNavigator {
    String GROUP = "/friend/";
    String _FriendModuleService = GROUP + "FriendModuleService";
    String _FriendListActivity = GROUP + "FriendListActivity";
    String _NewFriendActivity = GROUP + "NewFriendActivity";
    String _FriendInfoActivity = GROUP + "FriendInfoActivity";

    @Route(path = _FriendModuleService)
    FriendModuleService getFriendModuleService();

    @Route(path = _FriendListActivity)
    void toFriendListActivity();

    @Route(path = _NewFriendActivity)
    void toNewFriendActivity();

    /**
     * Passes the whole FriendInfo object as a single extra.
     */
    @Route(path = _FriendInfoActivity)
    void toFriendInfoActivity(@Extra("com.oblatix.smart.EXTRA_FRIEND_INFO") FriendInfo friendInfo);

    /**
     * Adds a boolean under EXTRA_FLAG and request code 100, neither of which the no-argument
     * overload sends.
     */
    @Route(path = _FriendListActivity,requestCode = 100)
    void toFriendListActivity(@Extra("com.oblatix.smart.EXTRA_FLAG")boolean returnFlag);

}
