/*
 * Version-3 response wrapping a single AlarmMotionDetectAreaInfo record beside BaseRespV3's
 * fields, exposed through a getter and setter.
 */
package com.videogo.http.bean.v3.alarm;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;

public class AlarmMotionDetectAreaResp extends BaseRespV3 {
    public AlarmMotionDetectAreaInfo motionDetectAreaInfo;

    public AlarmMotionDetectAreaInfo getMotionDetectAreaInfo() {
        return motionDetectAreaInfo;
    }

    public void setMotionDetectAreaInfo(AlarmMotionDetectAreaInfo motionDetectAreaInfo) {
        this.motionDetectAreaInfo = motionDetectAreaInfo;
    }
}
