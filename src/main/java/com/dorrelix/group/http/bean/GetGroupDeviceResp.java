/*
 * Response listing the devices inside one group device; data repeats the groupDev, familyId and
 * roomId that identify the group, next to its deviceInfos.
 */
package com.dorrelix.group.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.group.http.model.DorreLixGroupDeviceInfo;

import java.util.List;

/**
 * 组设备下的设备列表的结果
 */
public class GetGroupDeviceResp extends BaseRespV3 {

    public GetGroupDeviceInternal data;

    public static class GetGroupDeviceInternal {

        public List<DorreLixGroupDeviceInfo> deviceInfos;

        /**
         * 组设备
         */
        public String groupDev;

        /**
         * 家庭id
         */
        public Long familyId;

        /**
         * 房间id
         */
        public Long roomId;
    }
}
