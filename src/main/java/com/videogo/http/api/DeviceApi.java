/*
 * Declares two form-encoded POSTs: transmit returns an RxJava Observable and deleteDevice an
 * OblatixCall. transmit's path has no leading slash, so it resolves under the base URL's path,
 * while deleteDevice's leading slash resolves from the host root.
 */
package com.videogo.http.api;

import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.device.TransmissionResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceApi
{
    @FormUrlEncoded
    @POST("api/device/transmit")
    Observable<TransmissionResp> transmit(@Field("subSerial") String subSerial,
                                          @Field("transmissionData") String textCmd);

    @FormUrlEncoded
    @POST("/api/device/delete")
    OblatixCall<BaseResp> deleteDevice(@Field("deviceSerialNo") String serial,
                                                          @Field("featureCode") String fullFeatureCode);
}
