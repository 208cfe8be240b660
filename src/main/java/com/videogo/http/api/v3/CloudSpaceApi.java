/*
 * Declares Retrofit endpoints for cloud space advertising, file deletion, collection, file
 * listing, space info and a weekly report entry. Some return OblatixCall and others an RxJava
 * Observable, and the file list is offered in both forms over one path.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceAdvertingResp;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceFileListResp;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceInfoResp;
import com.videogo.http.bean.v3.cloudspace.CloudWeeklyReportsResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.cloudspace.CloudSpaceBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CloudSpaceApi
{

    /**
     * Overloaded with the next method on the same path; this form leaves deviceSerial and
     * channelNo out entirely.
     */
    @GET("/v3/clouds/cloudbiz/getAdvertisingBySpaceId")
    OblatixCall<CloudSpaceAdvertingResp> getCloudSpaceAdvertisement(@Query("spaceId") int spaceId, @Query("supportGrammarType") int supportGrammarType);

    /**
     * Adds deviceSerial and channelNo as query parameters; a null deviceSerial is left out, while
     * channelNo is always sent.
     */
    @GET("/v3/clouds/cloudbiz/getAdvertisingBySpaceId")
    OblatixCall<CloudSpaceAdvertingResp> getCloudSpaceAdvertisement(@Query("spaceId") int spaceId,
                                                                          @Query("supportGrammarType") int supportGrammarType,
                                                                          @Query("deviceSerial") String deviceSerial,
                                                                          @Query("channelNo") int channelNo);

    /**
     * No leading slash, so this resolves under the base URL's path. It returns an Observable
     * rather than an OblatixCall.
     */
    @POST("api/cloudspace/file/del")
    @FormUrlEncoded
    Observable<BaseRespV3> delCloudSpaceFile
    (
            @Field("cloudSpaceFileId") long cloudSpaceFileId
    );


    /**
     * Sends the CloudSpaceBean as the request body through the Retrofit converter, on a path
     * relative to the base URL path.
     */
    @POST("v3/clouds/cloudspace/collection")
    Observable<BaseRespV3> addCloudSpaceFile(@Body CloudSpaceBean cloudSpaceBean);


    /**
     * The Java names start and count map to offset and limit. tagId is a boxed Integer, so null
     * drops it from the query, and the same holds for a null fileName.
     */
    @GET("api/cloudspace/file/list")
    OblatixCall<CloudSpaceFileListResp> getCloudSpaceFileList(@Query("offset") int start,
                                                              @Query("limit") int count,
                                                              @Query("tagId") Integer type,
                                                              @Query("fileName") String  nameLike);

    /**
     * Same endpoint and parameters as getCloudSpaceFileList, returned as an Observable instead of
     * an OblatixCall.
     */
    @GET("api/cloudspace/file/list")
    Observable<CloudSpaceFileListResp> getFileList(@Query("offset") int start,
                                                   @Query("limit") int count,
                                                   @Query("tagId") Integer type,
                                                   @Query("fileName") String nameLike);


    @GET("api/cloudspace/spaceInfo")
    OblatixCall<CloudSpaceInfoResp> getCloudSpaceInfo();


    /**
     * Starts with a slash, so it resolves from the host root, unlike the api/cloudspace paths.
     */
    @GET("/v3/clouds/weeklyreports/entry")
    OblatixCall<CloudWeeklyReportsResp> getWeeklyReportsEntry(@Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo);
}
