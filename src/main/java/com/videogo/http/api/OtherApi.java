/*
 * Declares three IP-lookup GETs on external services, each written as a full URL so Retrofit
 * bypasses the configured base URL. Each call returns an OblatixCall with its own
 * provider-specific response type.
 */
package com.videogo.http.api;

import com.videogo.http.bean.other.GetIpInfoByBaiDuResp;
import com.videogo.http.bean.other.GetIpInfoBySinaResp;
import com.videogo.http.bean.other.GetIpInfoByTaoBaoResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OtherApi
{
    /**
     * query, resource_id and format are passed through as query parameters; null values are left
     * out of the URL.
     */
    @GET("https://opendata.baidu.com/api.php")
    OblatixCall<GetIpInfoByBaiDuResp> getIpInfoByBaidu(@Query("query") String query,
                                                      @Query("resource_id") String resource_id,
                                                      @Query("format") String apiNewFormat);


    @GET("http://int.dpool.sina.com.cn/iplookup/iplookup.php")
    OblatixCall<GetIpInfoBySinaResp> getIpInfoBySina(@Query("format") String format,
                                                    @Query("ip") String ip);


    @GET("http://ip.taobao.com/service/getIpInfo.php")
    OblatixCall<GetIpInfoByTaoBaoResp> getIpInfoByTaoBao(@Query("ip") String ip);
}
