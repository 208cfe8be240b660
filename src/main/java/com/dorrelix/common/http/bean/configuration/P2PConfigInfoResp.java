/*
 * V3 response adding a P2PSecret, a ticket string and a long expiry time.
 */
package com.dorrelix.common.http.bean.configuration;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.model.configuration.P2PSecret;

public class P2PConfigInfoResp extends BaseRespV3 {
    public P2PSecret secret;
    public String ticket;
    public long expireTime;

}
