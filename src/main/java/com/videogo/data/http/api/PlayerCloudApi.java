/*
 * Retrofit interface for cloud space: getCloudFileList sends a GET whose query carries device
 * serial, channel number and time range, returning an OblatixCall.
 */
package com.videogo.data.http.api;

import com.videogo.http.bean.v3.cloud.CloudVideoUpdateDetailListResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * PlayerCloudApi
 * 播放器：云空间API
 */
public interface PlayerCloudApi {

	@GET("v3/clouds/videos/alarm")
	OblatixCall<CloudVideoUpdateDetailListResp> getCloudFileList(@Query("deviceSerial")String deviceSerial, @Query("channelNo")int channelNo, @Query("beginTime")String beginTime, @Query("endTime")String endTime);

}
