/*
 * Declares the routing table for the message module: path constants under GROUP "/message/" and
 * @Route methods bound to them, each parameter sent under the key in its @Extra annotation. Many
 * methods are overloads or siblings that share one path and differ only in the extras they send,
 * so the receiving page gets whichever keys the chosen method supplied. Keys such as
 * EXTRA_DEVICE_ID and EXTRA_CHANNEL_NO repeat across routes. Some routes set flags 335544320 and
 * the rest set none.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

/**
 * Description: 消息模块路由表
 */
public interface MessageNavigator {

    //组
    String GROUP = "/message/";

    //跳转到消息中心
    String _MessageActivity = GROUP + "MessageActivity";

    /**
     * Three overloads share _MessageActivity. This one sends no extras and sets no flags; the
     * notification overload sends two strings, and the device overload sends a serial and a
     * channel number, and those two both set flags 335544320.
     */
    @Route(path = _MessageActivity)
    void toMessageActivity();

    //新消息中心
    @Route(path = _MessageActivity, flags = 335544320)
    void toMessageActivity(@Extra("NOTIFICATION_MESSAGE") String notificationMessage,
                              @Extra("NOTIFICATION_EXT") String notificationExt);

    /**
     * The parameter deviceSerial is stored under EXTRA_DEVICE_ID, so what the receiver reads is
     * decided by the key, not by the parameter name.
     */
    @Route(path = _MessageActivity, flags = 335544320)
    void toMessageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial,
                                 @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);

    //MessageImageActivity
    String _MessageImageActivity = GROUP + "MessageImageActivity";

    /**
     * Four methods route to _MessageImageActivity, all with the same flags and differing only in
     * their extras. This one sends the item under EXTRA_DOOR_ALARM instead of EXTRA_ALARM_INFO and
     * adds EXTRA_FLAG.
     */
    @Route(path = _MessageImageActivity, flags = 335544320)
    void toMessageImageActivity(@Extra("com.oblatix.smart.EXTRA_DOOR_ALARM") Parcelable item,
                                              @Extra("com.oblatix.smart.EXTRA_FLAG") int iconFlag);

    /**
     * Sends the alarm info, device id, channel number and alarm list. The list is passed as a
     * single Parcelable under EXTRA_ALARM_LIST.
     */
    @Route(path = _MessageImageActivity, flags = 335544320)
    void toMessageImageActivity(@Extra("com.oblatix.smart.EXTRA_ALARM_INFO") Parcelable item,
                                              @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial,
                                              @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                              @Extra("com.oblatix.smart.EXTRA_ALARM_LIST") Parcelable alarmLogs);

    /**
     * Sends the alarm info and list together with EXTRA_FLAG and EXTRA_DOOR_CATEYE, but no device
     * id or channel number.
     */
    @Route(path = _MessageImageActivity, flags = 335544320)
    void toMessageImageActivityEx(@Extra("com.oblatix.smart.EXTRA_ALARM_INFO") Parcelable item,
                                      @Extra("com.oblatix.smart.EXTRA_ALARM_LIST") Parcelable alarmLogs,
                                      @Extra("com.oblatix.smart.EXTRA_FLAG") int iconFlag,
                                      @Extra("com.oblatix.smart.EXTRA_DOOR_CATEYE") Parcelable doorCateyes);

    /**
     * Sends the same extras as the four-argument overload plus the boolean EXTRA_FLOW_ANALYSIS, so
     * a caller sets that flag by choosing this overload.
     */
    @Route(path = _MessageImageActivity, flags = 335544320)
    void toMessageImageActivity(@Extra("com.oblatix.smart.EXTRA_ALARM_INFO") Parcelable item,
                                      @Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial,
                                      @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                      @Extra("com.oblatix.smart.EXTRA_ALARM_LIST") Parcelable alarmLogs,
                                      @Extra("com.oblatix.smart.EXTRA_FLOW_ANALYSIS") boolean isGuestFlow);

    //跳转到留言列表页面
    @Route(path = _LeaveMessageListActivity, flags = 335544320)
    void toLeaveMessageListActivity(@Extra("NOTIFICATION_MESSAGE") String notificationMessage,
                                                 @Extra("NOTIFICATION_EXT") String notificationExt);


    //跳转到消息列表页面
    String _MsgListActivity = GROUP + "MsgListActivity";

    /**
     * Sends the message type and the isServiceAd boolean. This route and every route below it in
     * this file set no flags.
     */
    @Route(path = _MsgListActivity)
    void toMsgListActivity(@Extra("com.oblatix.smart.EXTRA_MSG_TYPE") int msgType,
                                @Extra("com.oblatix.smart.EXTRA_MSG_SERVICE_AD") boolean isServiceAd);

    //跳转到消息类型列表页面
    String _MsgTypeListActivity = GROUP + "MsgTypeListActivity";

    @Route(path = _MsgTypeListActivity)
    void toMsgTypeListActivity();

    //跳转到消息图片页面
    String _MsgImageActivity = GROUP + "MsgImageActivity";

    /**
     * The message id is sent under EXTRA_MSG_INFO and the int mode under EXTRA_MSG_IMAGE_MODE.
     */
    @Route(path = _MsgImageActivity)
    void toMsgImageActivity(@Extra("com.oblatix.smart.EXTRA_MSG_INFO") String msgId,
                                 @Extra("com.oblatix.smart.EXTRA_MSG_IMAGE_MODE") int mode);

    //跳转到NewsActivity
    String _NewsActivity = GROUP + "NewsActivity";

    @Route(path = _NewsActivity)
    void toNewsActivity();

    //跳转到留言列表页面
    String _LeaveMessageListActivity = GROUP + "LeaveMessageListActivity";

    /**
     * An earlier overload sends the two notification strings to this same path with flags
     * 335544320. This one sends device id and channel number, plus EXTRA_INTERACTIVE_MODE bound to
     * a parameter named dpChannelId.
     */
    @Route(path = _LeaveMessageListActivity)
    void toLeaveMessageListActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                                 @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                                 @Extra("com.oblatix.smart.EXTRA_INTERACTIVE_MODE") int dpChannelId);

    //跳转到留言列表页面
    String _LeaveMessageListActivity2 = GROUP + "LeaveMessageListActivity2";

    /**
     * Uses a path separate from _LeaveMessageListActivity. Besides device and channel it carries a
     * from-push boolean, a message id string and a network-tip boolean.
     */
    @Route(path = _LeaveMessageListActivity2)
    void toLeaveMessageListActivity2(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,
                                                       @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                                       @Extra("com.oblatix.smart.EXTRA_IS_FROM_PUSH") boolean fromPush,
                                                       @Extra("com.oblatix.smart.EXTRA_MSSAGE_ID") String paramMsgId,
                                                       @Extra("com.oblatix.smart.EXTRA_NETWORK_TIP") boolean paramNetworkTip);

    //跳转到设备留言页面
    String _DeviceLeaveMessageActivity = GROUP + "DeviceLeaveMessageActivity";

    /**
     * There are two overloads. This one sends device, channel and interactive mode, and the
     * six-argument one adds the same push, message id and network tip keys that
     * toLeaveMessageListActivity2 sends.
     */
    @Route(path = _DeviceLeaveMessageActivity)
    void toDeviceLeaveMessageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String cameraId,
                                           @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                           @Extra("com.oblatix.smart.EXTRA_INTERACTIVE_MODE") int interactiveMode);

    //跳转到设备留言页面
    @Route(path = _DeviceLeaveMessageActivity)
    void toDeviceLeaveMessageActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String cameraId,
                                                       @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo,
                                                       @Extra("com.oblatix.smart.EXTRA_INTERACTIVE_MODE") int interactiveMode,
                                                       @Extra("com.oblatix.smart.EXTRA_IS_FROM_PUSH") boolean isFromPush,
                                                       @Extra("com.oblatix.smart.EXTRA_MSSAGE_ID") String alarmId,
                                                       @Extra("com.oblatix.smart.EXTRA_NETWORK_TIP") boolean isTip);


}
