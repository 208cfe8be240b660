package com.dorrelix.common.http.api;

import com.dorrelix.common.http.bean.configuration.GrayConfigInfoResp;
import com.dorrelix.common.http.bean.configuration.P2PConfigInfoResp;
import com.dorrelix.common.http.bean.configuration.SystemConfigInfoResp;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Calls return OblatixCall, so the interface needs a Retrofit built with OblatixCallAdapterFactory, as
 * RetrofitFactory does.
 */
public interface ConfigurationApi {

    /**
     * 获取系统配置信息
     */
    @GET("v3/configurations/system/info")
    OblatixCall<SystemConfigInfoResp> getSystemConfigInfo();


    /**
     * 获取P2P配置信息
     */
    @GET("v3/p2pbusiness/configurations/p2p")
    OblatixCall<P2PConfigInfoResp> getP2PConfigInfo();

    /**
     * 获取灰度升级配置信息
     * @param grayTypes 灰度类别
     */
    @FormUrlEncoded
    @POST("api/iot/configurations/gray/info")
    OblatixCall<GrayConfigInfoResp> getGrayConfigInfo(@Field(value = "grayTypes") String grayTypes,
                                                    @Field(value = "userConfig") String userConfig);
}
