package com.videogo.http.api;

import com.videogo.http.bean.user.TerminalStatusResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户接口（旧版）
 */
public interface UserApi {

    /**
     * 查询终端绑定状态
     */
    @FormUrlEncoded
    @POST("api/user/terminal/status")
    OblatixCall<TerminalStatusResp> getTerminalStatus(@Field("featureCode") String featureCode);
}
