package com.videogo.http.bean.v3.httpdns;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * HttpDNS settings: enable and dclogEnable are 1 for on; blacklist hosts never resolved by HttpDNS.
 */
public class HttpDnsConfigResp extends BaseRespV3 {
    public int enable;
    public int dclogEnable;
    public String host;
    public String[] blacklist;
}
