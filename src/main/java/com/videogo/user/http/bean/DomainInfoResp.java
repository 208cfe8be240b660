package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * 域名信息响应
 */
public class DomainInfoResp extends BaseRespV3 {

    /**
     * 域名
     */
    public String domain;
    /**
     * http域名
     */
    public String httpDomain;

}
