package com.videogo.data.http.resp;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceTtsInfo;

/**
 * 获取设备TTS信息
 */
public class TtsInfoResp extends BaseRespV3 {
    /**
     * 设备Tts信息
     */
    public DeviceTtsInfo streamServerConfig;
}
