/*
 * Retrofit interface with one form-encoded PUT to v3/push that registers a push token sent as a
 * single JSON string.
 */
package com.videogo.http.api.v3;

import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

public interface PushApi {

    /**
     * 注册推送token
     */
    @FormUrlEncoded
    @PUT("v3/push")
    OblatixCall<Void> registerPushToken(@Field("pushRegisterJson") String pushRegisterJson);
}
