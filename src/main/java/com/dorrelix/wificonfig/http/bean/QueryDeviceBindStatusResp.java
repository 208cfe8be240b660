package com.dorrelix.wificonfig.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.wificonfig.model.fastap.DorreLixUserDeviceInfo;

/**
 * Bind status of a device: the bound device, and on refusal whether it may be taken over.
 */
public class QueryDeviceBindStatusResp extends BaseRespV3 {
    public DorreLixUserDeviceInfo dorreLixUserDeviceInfo;
    public boolean supportGrab;
}
