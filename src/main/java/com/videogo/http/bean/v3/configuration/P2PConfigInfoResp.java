/*
 * A reply holding a P2PSecret, a ticket string and expireTime as a long.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.P2PSecret;

public class P2PConfigInfoResp extends BaseRespV3 {
    public long expireTime;
    public String ticket;
    public P2PSecret secret;
}
