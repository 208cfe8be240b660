/*
 * Version-3 response that extends BaseRespV3 and carries a list of AlarmValueAddedInfo entries.
 * Plain accessors read and replace the whole list.
 */
package com.videogo.http.bean.v3.alarm;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;

import java.util.List;

public class AlarmAllValueAddedServiceResp extends BaseRespV3 {
    public List<AlarmValueAddedInfo> alarmValueAddedInfos;

    public List<AlarmValueAddedInfo> getAlarmValueAddedInfos() {
        return alarmValueAddedInfos;
    }

    public void setAlarmValueAddedInfos(List<AlarmValueAddedInfo> alarmValueAddedInfos) {
        this.alarmValueAddedInfos = alarmValueAddedInfos;
    }
}
