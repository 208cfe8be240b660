/*
 * V3 response carrying GrayConfigInfo entries keyed by string, next to the inherited meta and
 * page.
 */
package com.dorrelix.common.http.bean.configuration;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.model.configuration.GrayConfigInfo;

import java.util.Map;

public class GrayConfigInfoResp extends BaseRespV3 {
   public Map<String, GrayConfigInfo> grayConfigInfos;
}
