/*
 * Declares Retrofit calls that read and save EIB configuration. The read returns an
 * EIBWEBConfigResp, and the save posts an EIBWEBConfig body to a fixed relative path.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.EIBWEB.EIBWEBConfigResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * EIB配置接口（完整地址由调用方给出）
 */
public interface EIBWEBApi {

    @GET
    OblatixCall<EIBWEBConfigResp> getEIBConfig(@Url String url,
                                               @Query("serialNumber") String serialNumber,
                                               @Query("deviceVersion") String deviceVersion);

    @POST("v3/eib/config")
    OblatixCall<BaseRespV3> saveEIBConfig(@Body EIBWEBConfig config);
}
