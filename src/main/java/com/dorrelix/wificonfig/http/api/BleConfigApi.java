package com.dorrelix.wificonfig.http.api;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Server side of adding a BLE device that has no network of its own (it stays offline and is
 * reached through BLE): the device as its authentication named it, into a group.
 */
public interface BleConfigApi {

    @FormUrlEncoded
    @POST("v3/userdevices/v1/devices/ble/offline")
    OblatixCall<BaseRespV3> addOfflineBleDevice(@Field("pid") String pid,
                                              @Field("random") String random,
                                              @Field("deviceName") String deviceName,
                                              @Field("deviceId") String deviceId,
                                              @Field("groupId") String groupId);
}
