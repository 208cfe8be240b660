/*
 * Declares Retrofit calls that fetch the message type list from a fixed path, then read a summary
 * or post a sub-type action at an address passed with each call.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.message.MsgTypeNewsResp;
import com.videogo.http.bean.v3.message.MsgTypesResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.message.MsgSubTypeAction;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 消息类型接口；摘要地址与操作地址由服务端在类型信息里下发
 */
public interface MsgTypeApi {

    @GET("v3/msgtypes")
    OblatixCall<MsgTypesResp> getMsgTypes();

    @GET
    OblatixCall<MsgTypeNewsResp> getMsgTypeNews(@Url String summaryUrl);

    @POST
    OblatixCall<BaseRespV3> msgSubTypesAction(@Url String postUrl, @Body MsgSubTypeAction action);
}
