package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import java.util.Map;

/**
 * Gray switches by gray type (the map key, a number as text).
 */
public class GrayConfigInfoResp extends BaseRespV3 {
    public Map<String, GrayConfigInfo> grayConfigInfos;
}
