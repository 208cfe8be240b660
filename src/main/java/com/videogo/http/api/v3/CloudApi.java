/*
 * Declares Retrofit endpoints for cloud activities, cloud video lists, deletion, details, daily
 * increments, labels and face records. Reads use GET with query parameters, and activation uses a
 * form POST. Deletion and detail lookups send a CloudDetailBean as the request body, while
 * deleteAll uses DELETE with queries. Every path is relative to the base URL path except
 * activation, which starts with a slash.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.cloud.CloudActivateResp;
import com.videogo.http.bean.v3.cloud.CloudActivityResp;
import com.videogo.http.bean.v3.cloud.CloudVideoActListResp;
import com.videogo.http.bean.v3.cloud.CloudVideoFaceResp;
import com.videogo.http.bean.v3.cloud.CloudVideoLabelResp;
import com.videogo.http.bean.v3.cloud.CloudVideoUpdateDetailListResp;
import com.videogo.http.bean.v3.cloud.CloudVideoUpdateListResp;
import com.videogo.http.bean.v3.cloud.DeleteCloudFileResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.cloud.CloudDetailBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CloudApi
{
    /**
     * The Java parameter deviceSerial is sent under the plural query name deviceSerials.
     */
    @GET("v3/clouds/activityInfo")
    OblatixCall<CloudActivityResp> getCloudActivity(@Query("deviceSerials") String deviceSerial);

    /**
     * channelNo and activityId are ints, so they are always sent; rnVersions is dropped from the
     * form when null.
     */
    @POST("/v3/clouds/activity/activate")
    @FormUrlEncoded
    OblatixCall<CloudActivateResp> getCloudActivityActivate(@Field("deviceSerial") String deviceSerial,
                                                              @Field("channelNo") int channelNo,
                                                              @Field("activityId") int activityId,
                                                              @Field("rnVersions") String rnVersions);

    /**
     * All four values are sent as query parameters, and this call takes no paging offset.
     */
    @GET("v3/clouds/videos/list")
    OblatixCall<CloudVideoActListResp> getCloudVideoList(@Query("deviceSerial") String deviceSerial,
                                                         @Query("channelNo") int channelNo,
                                                         @Query("limit") int limit,
                                                         @Query("videoType") int videoType);




    /**
     * The bean is serialized by the converter registered on the Retrofit instance; the same bean
     * type drives getCloudVideoDetailList below.
     */
    @POST("v3/clouds/videos/delete")
    OblatixCall<DeleteCloudFileResp> deleteCloudFile(@Body CloudDetailBean detailBean);


    /**
     * The DELETE carries its parameters in the query string, not in a body.
     */
    @DELETE("v3/clouds/videos/deleteAll")
    OblatixCall<DeleteCloudFileResp> deleteAllCloudFile(@Query("deviceSerial") String deviceSerial,
                                                        @Query("channelNo") int channelNo);


    @POST("v3/clouds/videoDetails")
    OblatixCall<CloudVideoUpdateDetailListResp> getCloudVideoDetailList(@Body CloudDetailBean detailBean);


    /**
     * searchDate and maxStartTime are passed as plain strings with no formatting here; the ints,
     * including fileDetailCount and delListHash, are always sent.
     */
    @GET("v3/clouds/videosIncrPerDay")
    OblatixCall<CloudVideoUpdateListResp> getCloudVideoUpdateList(@Query("deviceSerial") String deviceSerial,
                                                                                      @Query("channelNo") int channelNo,
                                                                                      @Query("videoType") int videoType,
                                                                                      @Query("searchDate") String searchDate,
                                                                                      @Query("fileDetailCount") int fileDetailCount,
                                                                                      @Query("maxStartTime") String maxStartTime,
                                                                                      @Query("delListHash") int delListHash);

    /**
     * Takes the same four parameters as getCloudLabelVideoList; the two differ only in path and
     * response type, and that method returns the same type as getCloudVideoList.
     */
    @GET("v3/clouds/videos/labelInfo")
    OblatixCall<CloudVideoLabelResp> getCloudLabelInfo(@Query("deviceSerial") String deviceSerial,
                                                     @Query("channelNo") int channelNo,
                                                     @Query("videoType") int videoType,
                                                     @Query("searchDay") String searchDay);


    @GET("v3/clouds/videos/labelVideos")
    OblatixCall<CloudVideoActListResp> getCloudLabelVideoList(@Query("deviceSerial") String deviceSerial,
                                                              @Query("channelNo") int channelNo,
                                                              @Query("videoType") int videoType,
                                                              @Query("searchDay") String searchDay);


    /**
     * Names the device parameter devId and the date querydate, unlike the deviceSerial and
     * searchDay names used elsewhere in this interface.
     */
    @GET("v3/faceservice/detectRecord")
    OblatixCall<CloudVideoFaceResp> getCloudFaceInfo(@Query("devId") String devId,
                                                     @Query("channelNo") int channelNo,
                                                     @Query("querydate") String querydate);
}
