/*
 * Declares Retrofit endpoints for personal account operations, each returning an OblatixCall. The
 * PUT methods send form-encoded fields, and the tag query is a plain GET that is parsed into
 * UserTagInfoResp.
 */
package com.videogo.personalinfo.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.personalinfo.http.resp.UserTagInfoResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * 个人中心接口
 */
public interface PersonalApi {
    /**
     * Sits under the "nologin" path and verifies a code for the given account and business type.
     */
    @PUT("v3/sms/nologin/checkcode")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> checkCode(@Field("account") String account,
                                    @Field("checkcode") String checkCode,
                                    @Field("bizType") String bizType);

    @PUT("v3/users/info")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> updateUserInfo(@Field("nickname") String nickName);

    @PUT("v3/users/password/mod")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> modPassword(@Field("oldPass") String oldPass, @Field("newPass") String newPass);

    /**
     * Sends both the old-phone and new-phone codes in one request, plus msgType as an integer form
     * field.
     */
    @PUT("v3/users/info/tel")
    @FormUrlEncoded
    OblatixCall<BaseRespV3> changePhoneNumber(@Field("newPhone") String newPhone, @Field("oldPhoneCheckcode") String oldPhoneCheckcode, @Field("newPhoneCheckcode") String newPhoneCheckcode, @Field("msgType") int msgType);

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root rather than
     * appending it to the base URL's path.
     */
    @GET("/v3/users/tag")
    OblatixCall<UserTagInfoResp> getUserTagInfo();
}
