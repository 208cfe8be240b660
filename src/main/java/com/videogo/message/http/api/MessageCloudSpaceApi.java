package com.videogo.message.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 云空间: saving an alarm's picture or video of the message pages into the cloud space.
 */
public interface MessageCloudSpaceApi {

    /**
     * 收藏到云空间
     */
    @FormUrlEncoded
    @POST("v3/clouds/cloudspace/collection")
    OblatixCall<BaseRespV3> addCloudSpaceFile(@Field("deviceSerial") String deviceSerial,
                                              @Field("channelNo") int channelNo,
                                              @Field("fileId") String fileId,
                                              @Field("fileName") String fileName,
                                              @Field("fileType") int fileType);
}
