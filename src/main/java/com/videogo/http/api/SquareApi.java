/*
 * Retrofit declarations for the square's sharing, video channel, recommendation and topic
 * endpoints; every method POSTs form fields to a path under api/square and returns an OblatixCall
 * for the caller to execute.
 */
package com.videogo.http.api;

import com.videogo.http.bean.square.CheckSquareShareReap;
import com.videogo.http.bean.square.SquareChannelVideoListResp;
import com.videogo.http.bean.square.SquareShareListResp;
import com.videogo.http.bean.square.SquareTopicListResp;
import com.videogo.http.bean.square.SquareVideoChannelResp;
import com.videogo.http.bean.square.SquareVideoRecommendResp;
import com.videogo.http.bean.square.VideoChannelDataResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 广场接口
 */
public interface SquareApi {

    /**
     * Paged with pageStart and pageSize, as is the channel video list below.
     */
    @FormUrlEncoded
    @POST("api/square/share/list")
    OblatixCall<SquareShareListResp> getSquareShareList(@Field("pageStart") int pageStart,
                                                        @Field("pageSize") int pageSize);

    /**
     * Takes one int type field, as the channel list, channel data and topic list calls also do.
     */
    @FormUrlEncoded
    @POST("api/square/share/check")
    OblatixCall<CheckSquareShareReap> checkSquareShare(@Field("type") int type);

    /**
     * Cancel and delete both name the video by its videoId and return only the base v3 response.
     */
    @FormUrlEncoded
    @POST("api/square/share/cancel")
    OblatixCall<BaseRespV3> cancelSquareShare(@Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("api/square/share/delete")
    OblatixCall<BaseRespV3> deleteSquareShare(@Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("api/square/video/channel/list")
    OblatixCall<SquareVideoChannelResp> getSquareVideoChannel(@Field("type") int type);

    /**
     * A boolean field is form-encoded as its text, true or false, next to streamId.
     */
    @FormUrlEncoded
    @POST("api/square/video/recommend")
    OblatixCall<SquareVideoRecommendResp> getSquareVideoRecommend(@Field("reset") boolean reset,
                                                                  @Field("streamId") String streamId);

    @FormUrlEncoded
    @POST("api/square/video/channel/data")
    OblatixCall<VideoChannelDataResp> getVideoChannelData(@Field("type") int type);

    @FormUrlEncoded
    @POST("api/square/topic/list")
    OblatixCall<SquareTopicListResp> getSquareTopicList(@Field("type") int type);

    /**
     * Lists one channel's videos by channelCode, paged like the share list.
     */
    @FormUrlEncoded
    @POST("api/square/video/channel/videos")
    OblatixCall<SquareChannelVideoListResp> getSquareChannelVideoList(@Field("channelCode") String channelCode,
                                                                      @Field("pageStart") int pageStart,
                                                                      @Field("pageSize") int pageSize);
}
