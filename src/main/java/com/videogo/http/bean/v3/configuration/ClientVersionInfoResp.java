/*
 * A reply holding one ClientVersionInfo in clientVersionInfo, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.ClientVersionInfo;

public class ClientVersionInfoResp extends BaseRespV3 {
    public ClientVersionInfo clientVersionInfo;
}
