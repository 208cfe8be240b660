/*
 * Retrofit declarations for the v3 air detector endpoints, with the device serial in the path:
 * reads are GETs with the selector in the query, and writes are form-encoded PUTs to the same
 * paths, so each switch or threshold has a getter and a setter sharing one URL.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.airdetector.AirDetectionSummaryResp;
import com.videogo.http.bean.v3.airdetector.AirDetectionSwitchStatusResp;
import com.videogo.http.bean.v3.airdetector.AirDetectionThresholdResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 空气检测仪接口
 */
public interface AirDetectorApi {

    @GET("v3/airdetector/{deviceSerial}/summary")
    OblatixCall<AirDetectionSummaryResp> getAirDetectorSummary(@Path("deviceSerial") String deviceSerial);

    /**
     * switchType is a boxed Integer; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("v3/airdetector/{deviceSerial}/switch")
    OblatixCall<AirDetectionSwitchStatusResp> getAirDetectorSwitchStatus(@Path("deviceSerial") String deviceSerial,
                                                                         @Query("switchType") Integer switchType);

    /**
     * Sets one switch, chosen by switchType, to switchStatus; a null field value is likewise left
     * out of the form.
     */
    @FormUrlEncoded
    @PUT("v3/airdetector/{deviceSerial}/switch")
    OblatixCall<BaseRespV3> setAirDetectorSwitch(@Path("deviceSerial") String deviceSerial,
                                                 @Field("switchType") Integer switchType,
                                                 @Field("switchStatus") Integer switchStatus);

    @GET("v3/airdetector/{deviceSerial}/threshold")
    OblatixCall<AirDetectionThresholdResp> getAirDetectorThreshold(@Path("deviceSerial") String deviceSerial,
                                                                   @Query("thresholdType") Integer thresholdType);

    /**
     * Besides the type, a threshold write sends position, value and level, each left out when null
     * in the same way.
     */
    @FormUrlEncoded
    @PUT("v3/airdetector/{deviceSerial}/threshold")
    OblatixCall<BaseRespV3> setAirDetectorThreshold(@Path("deviceSerial") String deviceSerial,
                                                    @Field("thresholdType") Integer thresholdType,
                                                    @Field("position") Integer position,
                                                    @Field("thresholdValue") Integer thresholdValue,
                                                    @Field("level") Integer level);
}
