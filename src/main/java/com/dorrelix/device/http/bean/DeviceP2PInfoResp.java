package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.EZIoTP2PServerInfo;

import java.util.List;
import java.util.Map;

/**
 * P2P servers of the asked devices, keyed by device serial.
 */
public class DeviceP2PInfoResp extends BaseRespV3 {
    public Map<String, List<EZIoTP2PServerInfo>> p2pInfos;
}
