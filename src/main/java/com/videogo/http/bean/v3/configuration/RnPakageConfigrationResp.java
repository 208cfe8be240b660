/*
 * Response type extending BaseRespV3 that holds a list of YSRNModulePakageInfo entries, one per
 * configured module package.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;

import java.util.List;

/**
 * RN模块包配置响应
 **/
public class RnPakageConfigrationResp extends BaseRespV3 {
    /**
     * Stays null when the response has no configs key, so callers must check it before iterating.
     */
    public List<YSRNModulePakageInfo> configs;
}
