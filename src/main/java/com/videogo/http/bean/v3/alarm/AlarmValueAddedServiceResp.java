/*
 * Wraps one AlarmValueAddedInfo. Unlike the other alarm responses here, it extends no base
 * response, so it has no result fields.
 */
package com.videogo.http.bean.v3.alarm;

import com.videogo.model.v3.alarm.AlarmValueAddedInfo;

public class AlarmValueAddedServiceResp {
    public AlarmValueAddedInfo alarmValueAdded;

    public AlarmValueAddedInfo getAlarmValueAddedInfo() {
        return alarmValueAdded;
    }

    public void setAlarmValueAddedInfo(AlarmValueAddedInfo alarmValueAdded) {
        this.alarmValueAdded = alarmValueAdded;
    }
}
