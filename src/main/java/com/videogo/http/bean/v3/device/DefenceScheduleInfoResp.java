/*
 * Holder that maps String keys to DefenceScheduleInfo objects; unlike most response types here, it
 * does not extend BaseRespV3.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.model.v3.device.DefenceScheduleInfo;

import java.util.Map;

public class DefenceScheduleInfoResp {

    /**
     * 设备布防计划列表
     */
    public Map<String, DefenceScheduleInfo> defenceScheduleInfos;
}
