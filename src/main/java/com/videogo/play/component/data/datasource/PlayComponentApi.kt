/*
 * Declares a Retrofit PUT endpoint that writes one key/value setting to one device channel. The
 * serial and channel fill the path, and the key and value go as query parameters.
 */
package com.videogo.play.component.data.datasource

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call returns an OblatixCall wrapping BaseRespV3, which the caller still has to execute.
 */
interface PlayComponentApi {

    /**
     * 设置/修改键值信息
     *
     * @param deviceSerial 设备序列号
     * @param channelNo 设备通道
     * @param key 键
     * @param value 键值
     */
    @PUT("/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    fun configDeviceKeyValue(
        @Path("deviceSerial")
        deviceSerial: String,
        @Path("channelNo")
        channelNo: Int,
        @Query("key")
        key: String,
        @Query("value")
        value: String
    ): OblatixCall<BaseRespV3>
}
