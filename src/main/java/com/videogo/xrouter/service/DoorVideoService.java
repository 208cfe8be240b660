/*
 * ARouter provider whose single method takes a doorbell push alarm and its receive event to start
 * a video call.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.alarm.DoorBellPushAlarm;
import com.videogo.log.event.PushReceiveEvent;

public interface DoorVideoService  extends IProvider
{
    void startVideoCall(DoorBellPushAlarm alarmInfo, PushReceiveEvent event);

}
