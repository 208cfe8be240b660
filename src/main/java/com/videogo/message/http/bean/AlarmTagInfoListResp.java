package com.videogo.message.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.AlarmTagInfo;

import java.util.List;

/**
 * Reply of v3/alarmExtLogs/v1/showTagInfos: the tags an alarm list can be filtered by.
 */
public class AlarmTagInfoListResp extends BaseRespV3 {
    public List<AlarmTagInfo> tagInfo;
}
