/*
 * Paged response listing devices that can be added to a group; data holds the page's devices, its
 * index and whether more pages follow.
 */
package com.dorrelix.group.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.group.http.model.DorreLixGroupDeviceInfo;

import java.util.List;

/**
 * 获取可批量参与的设备列表的结果
 */
public class GetAddGroupDeviceResp extends BaseRespV3 {

    public GetAddGroupDeviceDataResp data;

    public static class GetAddGroupDeviceDataResp {
        public List<DorreLixGroupDeviceInfo> resultList;

        public int index;

        public boolean hasNext;
    }

}
