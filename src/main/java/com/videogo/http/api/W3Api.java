/*
 * Retrofit declarations for two W3 router calls, each posting the device serial and password as
 * form fields.
 */
package com.videogo.http.api;

import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.device.W3Resp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * W3路由器接口
 */
public interface W3Api {

    /**
     * The password travels in the form body of each request, not in the path or query.
     */
    @FormUrlEncoded
    @POST("api/device/w3/netStatus")
    OblatixCall<W3Resp> getNetStatus(@Field("deviceSerial") String deviceSerial,
                                     @Field("password") String password);

    @FormUrlEncoded
    @POST("api/device/w3/speed")
    OblatixCall<BaseResp> speedRouter(@Field("deviceSerial") String deviceSerial,
                                      @Field("password") String password);
}
