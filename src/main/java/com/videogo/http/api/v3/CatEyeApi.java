/*
 * Declares Retrofit endpoints for the cat-eye index, face detection records, the free-open check,
 * error correction, face service enabling, the device address and the no-disturb switch. GETs
 * carry query parameters, POSTs and the PUT send form fields, and every path starts with a slash,
 * so each resolves from the host root. All calls return OblatixCall.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.cateye.CheckFreeOpenResp;
import com.videogo.http.bean.v3.cateye.CorrectMemberErrorDetectionResp;
import com.videogo.http.bean.v3.cateye.DetectionRecordInfosResp;
import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;
import com.videogo.http.bean.v3.cateye.OpenFaceServiceResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CatEyeApi
{
    @GET("/v3/alarm/cateye/indexInfos")
    OblatixCall<HomeCatEyeInfoResp> getHomeCatEyeInfos(
            @Query("zuulUserId") String zuulUserId,
            @Query("deviceSerial") String deviceSerial,
            @Query("shareStatus") int shareStatus
    );

    /**
     * limit and offset page through the records; every parameter on this GET is a query value.
     */
    @GET("/v3/faceservice/faceDetectRecordsForAlarm")
    OblatixCall<DetectionRecordInfosResp> faceDetectRecordsForAlarm(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("deviceSerial") String deviceSerial,
            @Query("channelNo") int channelNo,
            @Query("requestBussId") String requestBussId,
            @Query("shareStatus") int shareStatus
    );

    @GET("/v3/faceservice/checkFreeopen")
    OblatixCall<CheckFreeOpenResp> checkFreeopen(@Query("deviceSerial") String deviceSerial,
                                                       @Query("channelNo") int channelNo);


    /**
     * Sends faceToken as the only form field of the POST.
     */
    @POST("/v3/faceservice/correctMemberErrorDetection")
    @FormUrlEncoded
    OblatixCall<CorrectMemberErrorDetectionResp> correctMemberErrorDetection(
            @Field("faceToken") String faceToken);


    /**
     * The enable flag is sent as an int rather than a boolean, under the field name enable.
     */
    @POST("/v3/faceservice/enable")
    @FormUrlEncoded
    OblatixCall<OpenFaceServiceResp> enableFaceservice(
            @Field("deviceSerial") String deviceSerial,
            @Field("channelNo") int channelNo,
            @Field("enable") int enableNumber
    );


    /**
     * All eight address parts are form fields; Retrofit omits any whose value is null, so a
     * partial address sends fewer fields.
     */
    @POST("/v3/faceservice/saveDeviceAddress")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> saveDeviceAddress
    (
        @Field("deviceSerial")String deviceSerial,
        @Field("country")String country,
        @Field("province")String province,
        @Field("city")String city,
        @Field("district")String district,
        @Field("subDistrict")String subDistrict,
        @Field("thoroughfare")String thoroughfare,
        @Field("subThoroughfare")String subThoroughfare
    );


    /**
     * The serial goes into the path and must not be null, since Retrofit rejects null path values;
     * switchStatus goes into the PUT form body.
     */
    @PUT("/v3/calling/{deviceSerial}/nodisturb")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> callingNoDisturb(@Path("deviceSerial") String deviceSerial,
                                                   @Field("switchStatus") int switchStatus);
}
