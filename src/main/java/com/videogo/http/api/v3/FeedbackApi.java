/*
 * Declares one Retrofit POST that submits user feedback as form fields.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 意见反馈接口
 */
public interface FeedbackApi {

    @FormUrlEncoded
    @POST("v3/feedback")
    OblatixCall<BaseRespV3> submitFeedback(@Field("account") String account,
                                           @Field("feedbackType") int feedbackType,
                                           @Field("feedbackContent") String feedbackContent,
                                           @Field("picUrl") String picUrl,
                                           @Field("status") int status);
}
