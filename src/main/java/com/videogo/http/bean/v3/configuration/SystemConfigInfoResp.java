/*
 * A reply holding one SystemConfigInfo object in systemConfigInfo, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.SystemConfigInfo;

public class SystemConfigInfoResp extends BaseRespV3 {
    public SystemConfigInfo systemConfigInfo;
}
