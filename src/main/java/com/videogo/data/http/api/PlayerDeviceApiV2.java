package com.videogo.data.http.api;

import com.videogo.data.http.resp.TokenListResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * PlayerDeviceApiV2
 * 播放器：设备API - V2
 */
public interface PlayerDeviceApiV2 {

	/**
	 * 获取token
	 */
	@FormUrlEncoded
	@POST("/api/user/token/get")
	OblatixCall<TokenListResp> getTokenList(@Field("count") int count);

}
