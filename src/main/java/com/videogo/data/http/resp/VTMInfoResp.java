package com.videogo.data.http.resp;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.VTMInfo;

/**
 * 获取VTM信息
 */
public class VTMInfoResp extends BaseRespV3 {
    /**
     * VTM信息
     */
    public VTMInfo streamServerConfig;

}
