package com.videogo.user.http.api;

import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.user.http.bean.AlarmsFrequentDevicesResp;
import com.videogo.user.http.bean.MallMsgCountResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 消息通知
 */
public interface UserMessageApi {

    /**
     * 获取商城消息数量
     *
     * @param method    接口方法名
     * @param time      时间戳
     * @param appid     应用id
     * @param user_name 用户名
     * @param sign      数字签名
     * @return 消息数量
     */
    @FormUrlEncoded
    @POST("api/method")
    OblatixCall<MallMsgCountResp> getMallMsgCount(@Field("method") String method,
                                                @Field("time") int time,
                                                @Field("appid") String appid,
                                                @Field("user_name") String user_name,
                                                @Field("sign") String sign);

    /**
     * 查看账号常用设备
     */
    @GET("v3/alarms/frequentDevices")
    OblatixCall<AlarmsFrequentDevicesResp> getAlarmsFrequentDevices();

}
