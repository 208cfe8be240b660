/*
 * Declares two Retrofit POST endpoints for the add module, each returning a BaseRespV3 wrapped in
 * an OblatixCall. deviceDealerAddOnline sends a prebuilt JSON RequestBody with an explicit JSON
 * content type. shuntStitch sends four form-encoded fields, passing the ints through as given.
 */
package com.videogo.add.http;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AddAPi {
    /**
     * 设备对接线上流程
     *
     * @return OblatixCall<BaseRespV3>
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v3/px/japi/device-dealer-add-online")
    OblatixCall<BaseRespV3> deviceDealerAddOnline(@Body RequestBody jsonParam);

    /**
     * 分流开关接口
     */
    @FormUrlEncoded
    @POST("/v3/shunt/switch")
    OblatixCall<BaseRespV3> shuntStitch(@Field("deviceSerial") String deviceSerial,
            @Field("channelNo") int channelNo,
            @Field("enable") int enable,
            @Field("type") int type);

}
