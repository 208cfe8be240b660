/*
 * V3 response whose data list holds EIBWEBConfig entries beside the inherited meta.
 */
package com.videogo.http.bean.v3.EIBWEB;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;

import java.util.List;

public class EIBWEBConfigResp extends BaseRespV3 {
    public List<EIBWEBConfig> data;
}
