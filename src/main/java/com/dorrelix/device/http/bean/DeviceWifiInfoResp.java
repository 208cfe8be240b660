package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;

import java.util.Map;

/**
 * Wi-Fi infos of the asked devices, keyed by device serial.
 */
public class DeviceWifiInfoResp extends BaseRespV3 {
    public Map<String, DorreLixDeviceWifiInfo> wifiInfos;
}
