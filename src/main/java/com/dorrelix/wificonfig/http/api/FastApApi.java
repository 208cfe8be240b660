package com.dorrelix.wificonfig.http.api;

import com.dorrelix.common.http.core.adapter.call.OblatixCall;
import com.dorrelix.wificonfig.http.bean.GetTokenResp;
import com.dorrelix.wificonfig.http.bean.QueryDeviceBindStatusResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server side of the AP configuration: the token the device registers with, and whether the
 * device is bound to the user yet.
 */
public interface FastApApi {

    @GET("v3/userdevices/v1/devices/configToken")
    OblatixCall<GetTokenResp> getDeviceToken(@Query("deviceSerial") String deviceSerial,
                                           @Query("appKey") String appKey);

    @GET("v3/userdevices/v1/devices/bindStatus")
    OblatixCall<QueryDeviceBindStatusResp> queryDeviceBindStatus(@Query("deviceSerial") String deviceSerial,
                                                               @Query("appKey") String appKey);
}
