/*
 * V3 response whose only added field is a SystemConfigInfo payload.
 */
package com.dorrelix.common.http.bean.configuration;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.model.configuration.SystemConfigInfo;

public class SystemConfigInfoResp extends BaseRespV3 {
    public SystemConfigInfo systemConfigInfo;
}
