package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;

import java.util.Map;

/**
 * Connection infos of the asked devices, keyed by device serial.
 */
public class DeviceConnectionInfoResp extends BaseRespV3 {
    public Map<String, DorreLixDeviceConnectionInfo> connectionInfos;
}
