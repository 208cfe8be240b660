/*
 * Wraps one AlarmValueAddedInfo object, and the getter returns the same reference the constructor
 * stored, so later changes to that object show through the event.
 */
package com.videogo.eventbus.mixedevent;

import com.videogo.model.v3.alarm.AlarmValueAddedInfo;

/**
 * 消息列表页面更新AlarmValueAddedInfo增值服务信息
 */

public class AlarmValueAddedInfoEvent {
    /**
     * Public, so it can also be read or replaced directly without the getter.
     */
    public AlarmValueAddedInfo mAlarmValueAddedInfo;

    public AlarmValueAddedInfoEvent(AlarmValueAddedInfo alarmValueAddedInfo) {
        mAlarmValueAddedInfo = alarmValueAddedInfo;
    }

    public AlarmValueAddedInfo getAlarmValueAddedInfo() {
        return mAlarmValueAddedInfo;
    }
}
