package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import java.util.Map;

/**
 * Secret key infos of the asked devices, keyed by device serial.
 */
public class DeviceSecretKeyInfoResp extends BaseRespV3 {
    public Map<String, DorreLixDeviceSecretKeyInfo> secretKeyInfos;
}
