/*
 * Routes to the video talk page with seven extras under short plain keys: role, nick_name,
 * head_portrait_remote, device_serial, token, server and server_port. role and server_port go as
 * ints and the rest as strings.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface VideoTalkNavigator {

    String GROUP = "/videotalk/";
    String _VideoTalkActivity = GROUP + "VideoTalkActivity";

    @Route(path = _VideoTalkActivity)
    void toVideoTalk(
            @Extra("role") int role,
            @Extra("nick_name") String nickName,
            @Extra("head_portrait_remote") String headPortraitRemote,
            @Extra("device_serial") String deviceSerial,
            @Extra("token") String token,
            @Extra("server") String server,
            @Extra("server_port") int serverPort);
}
