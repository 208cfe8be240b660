package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.httpdns.HttpDnsConfigResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * HttpDNS配置接口
 */
public interface HttpDnsApi {

    /**
     * 获取HttpDNS配置
     *
     * @param featureCode 终端特征码
     * @param userName    用户名
     * @return call
     */
    @GET("v3/httpdns/config")
    OblatixCall<HttpDnsConfigResp> getHttpDnsConfig(@Query("featureCode") String featureCode,
                                                    @Query("userName") String userName);
}
