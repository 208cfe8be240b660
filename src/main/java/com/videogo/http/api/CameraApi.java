/*
 * Retrofit declarations for the older camera group endpoints; each method POSTs a form-encoded
 * body to a path relative to the client's base URL and returns an OblatixCall that the caller runs
 * to get the typed response.
 */
package com.videogo.http.api;

import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.v3.camera.CameraGroupResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 分组接口（旧版）
 */
public interface CameraApi {

    /**
     * @param cameraIds 逗号分隔的通道列表，可为空
     */
    @FormUrlEncoded
    @POST("api/camera/group/add")
    OblatixCall<CameraGroupResp> addCameraGroup(@Field("groupName") String name,
                                                @Field("isVoiceCall") boolean isVoiceCall,
                                                @Field("cameraIds") String cameraIds);

    /**
     * Sends the group's new name and voice call flag together with updateVoiceCall as separate
     * form fields.
     */
    @FormUrlEncoded
    @POST("api/camera/group/update")
    OblatixCall<CameraGroupResp> updateCameraGroup(@Field("groupId") int groupId,
                                                   @Field("groupName") String name,
                                                   @Field("isVoiceCall") boolean isVoiceCall,
                                                   @Field("updateVoiceCall") boolean updateVoiceCall);

    @FormUrlEncoded
    @POST("api/camera/group/delete")
    OblatixCall<BaseResp> deleteCameraGroup(@Field("groupId") int groupId);

    /**
     * Moves cameras, given as one cameraIds string, into the group; this call and
     * deleteCameraGroup return only the base response.
     */
    @FormUrlEncoded
    @POST("api/camera/group/move")
    OblatixCall<BaseResp> moveCameraGroup(@Field("groupId") int groupId,
                                          @Field("cameraIds") String cameraIds);
}
