package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;

import java.util.Map;

/**
 * Extended status infos of the asked devices, keyed by device serial.
 */
public class DeviceStatusExtInfoResp extends BaseRespV3 {
    public Map<String, DorreLixDeviceStatusExtInfo> statusExtInfos;
}
