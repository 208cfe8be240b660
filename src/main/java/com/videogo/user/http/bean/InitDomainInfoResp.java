package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.RedirectInfo;

/**
 * 初始化区域信息
 */
public class InitDomainInfoResp extends BaseRespV3 {

    /**
     * 区域信息
     */
    public RedirectInfo redirectInfos;

}
