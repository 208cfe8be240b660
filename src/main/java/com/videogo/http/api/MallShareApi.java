/*
 * Posts a share report as a form to the relative path mallapi. The interface computes nothing: the
 * caller supplies every field, including sign and sign_unique, and the two long values are sent as
 * decimal text.
 */
package com.videogo.http.api;

import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MallShareApi
{
    @FormUrlEncoded
    @POST("mallapi")
    OblatixCall<BaseMallResp> reportMallShare(
            @Field("user_name") String username,
            @Field("share_url") String shareUrl,
            @Field("share_type") String shareType,
            @Field("share_time") long shareTime,
            @Field("sign_unique") String signUnique,
            @Field("appid") String appid,
            @Field("time") long time,
            @Field("method") String method,
            @Field("sign") String sign);


}
