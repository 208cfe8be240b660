package com.videogo.data.http.api;

import com.videogo.data.http.resp.DeviceBatteryResp;
import com.videogo.data.http.resp.ShuntAuthResp;
import com.videogo.data.http.resp.TtsInfoResp;
import com.videogo.data.http.resp.VTMInfoResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * PlayerDeviceApi
 * 播放器：设备API
 */
public interface PlayerDeviceApi {

	// 获取VTM配置信息
	@GET("v3/streaming/vtm/{deviceSerial}/{channelNo}")
	OblatixCall<VTMInfoResp> getVTMInfo(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);

	// 获取设备语音配置信息
	@GET("/v3/streaming/tts/{deviceSerial}")
	OblatixCall<TtsInfoResp> getDeviceTtsInfo(@Path("deviceSerial") String deviceSerial);

	// 从设备获取电池信息
	@GET("/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
	OblatixCall<DeviceBatteryResp> getDeviceBatteryInfo(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo, @Query("key") String queryKey);

	// 获取视频分流策略状态
	@GET("/v3/shunt/status")
	OblatixCall<ShuntAuthResp> getShuntAuthStatus(@Query("deviceSerial") String deviceSerial);

	/**
	 * 设置视频分流状态
	 * @param deviceSerial
	 * @param channelNo
	 * @param enable 是否授权分流 0：非，1：是
	 * @param type 拉流类型
	 * @return
	 */
	@FormUrlEncoded
	@POST("/v3/shunt/auth")
    OblatixCall<BaseRespV3> setShuntAuthStatus(@Field("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo, @Field("enable") int enable, @Field("type") int type);

}
