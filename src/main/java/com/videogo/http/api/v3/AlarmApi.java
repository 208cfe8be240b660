/*
 * Declares Retrofit endpoints for alarm value-added services, watch-over status, trusteeship and
 * motion detection areas. Most are GETs returning OblatixCall, and one PUT sends a form. Paths
 * with a leading slash resolve from the host root, while the two without one resolve under the
 * base URL's path.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.alarm.AlarmAllValueAddedServiceResp;
import com.videogo.http.bean.v3.alarm.AlarmMotionDetectAreaResp;
import com.videogo.http.bean.v3.alarm.AlarmTrusteeShipResp;
import com.videogo.http.bean.v3.alarm.AlarmValueAddedServiceResp;
import com.videogo.http.bean.v3.alarm.WatchOverStatusResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlarmApi
{
    @GET("/v3/alarms/valueadded/serviceInfos")
    OblatixCall<AlarmAllValueAddedServiceResp> getAlarmAllValueAddedService();

    /**
     * deviceSerial and channelNo fill the path segments; valueAddedTypeCode is appended as a query
     * parameter, and Retrofit omits it when null.
     */
    @GET("/v3/alarms/valueadded/serviceInfo/{deviceSerial}/{channelNo}")
    OblatixCall<AlarmValueAddedServiceResp> getAlarmValueAddedService(@Path("deviceSerial") String deviceSerial,
                                                                                          @Path("channelNo") int channelNo,
                                                                                          @Query("valueAddedTypeCode") String valueAddedTypeCode);




    @GET("v3/operation/service/device/status")
    OblatixCall<WatchOverStatusResp> getUserWatchOverStatus();


    @GET("v3/operation/services/my")
    OblatixCall<AlarmTrusteeShipResp> getAlarmTrusteeShip();

    /**
     * Both values go into the path; the request has no query parameters and no body.
     */
    @GET("/v3/devices/{deviceSerial}/{channelNo}/motionDetectAreaInfo")
    OblatixCall<AlarmMotionDetectAreaResp> getAlarmMotionDetectArea(@Path("deviceSerial") String deviceSerial,
                                                                                         @Path("channelNo") int channelNo);


    /**
     * Sends width, height, data and type as form fields in the PUT body, alongside the two path
     * values. A null String field is skipped rather than sent empty.
     */
    @PUT("/v3/devices/{deviceSerial}/{channelNo}/detectAreaInfo")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> saveAlarmMotionDetectArea(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                                                             @Field("width") int width, @Field("height") int height,
                                                                             @Field("data") String xy, @Field("type") String detectType);

}
