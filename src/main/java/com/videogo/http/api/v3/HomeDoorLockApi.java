/*
 * Declares one Retrofit GET for home page door-open records that covers several locks at once.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.doorlock.HomeOpenDoorRecordsResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页门锁开门记录接口
 */
public interface HomeDoorLockApi {

    @GET("v3/doorlock/home/openrecords")
    OblatixCall<HomeOpenDoorRecordsResp> getHomeOpenDoorRecord(@Query("deviceSerials") List<String> deviceSerials,
                                                               @Query("timestamp") String timestamp);
}
