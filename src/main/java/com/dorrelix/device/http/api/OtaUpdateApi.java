/*
 * Declares Retrofit endpoints for device firmware upgrades: checking for a package, triggering an
 * upgrade with a request body, and polling the upgrade progress.
 */
package com.dorrelix.device.http.api;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;
import com.dorrelix.device.http.bean.SearchUpdateProgressResp;
import com.dorrelix.device.http.bean.SearchUpdateResp;
import com.dorrelix.device.http.bean.StartUpdateReq;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * searchUpdateProgress sends upgradeModules under the query name module and lastStatus as a
 * decimal integer. A null deviceSerial or module is left out of the query string.
 */
public interface OtaUpdateApi {
    /**
     * 检测升级包
     */
    @GET("v3/deviceupgrade/package/checkUpgrade")
    OblatixCall<SearchUpdateResp> searchUpdateInfo(@Query("deviceSerial") String deviceSerial);

    /**
     * 开始升级
     */
    @POST("v3/deviceupgrade/triggers")
    OblatixCall<BaseRespV3> startUpdate(@Body StartUpdateReq request);

    /**
     * 查询升级进度
     */
    @GET("v3/deviceupgrade/process")
    OblatixCall<SearchUpdateProgressResp> searchUpdateProgress(@Query("deviceSerial") String deviceSerial,
                                                             @Query("lastStatus") int lastStatus,
                                                             @Query("module") String upgradeModules);
}
