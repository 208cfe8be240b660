/*
 * A reply listing ClientConfigInfo entries in clientConfigs, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.ClientConfigInfo;
import java.util.List;

public class ClientConfigInfoResp extends BaseRespV3 {
    public List<ClientConfigInfo> clientConfigs;
}
