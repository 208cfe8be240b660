package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import java.util.Map;

/**
 * TTS (talk server) infos of the asked devices, keyed by device serial.
 */
public class DeviceTtsInfoResp extends BaseRespV3 {
    public Map<String, DorreLixDeviceTtsInfo> ttsInfos;
}
