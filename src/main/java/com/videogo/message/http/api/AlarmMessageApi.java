/*
 * Declares the Retrofit endpoints for alarm messages, alarm tags, home notification counts, loop
 * messages and customer flow-analysis messages. Retrofit generates the implementation, and each
 * method returns an OblatixCall typed with the response bean it parses. Query and path values come
 * straight from the arguments, and the calls share no state.
 */
package com.videogo.message.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.message.AlarmMessageListResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.message.http.bean.AlarmTagInfoListResp;
import com.videogo.message.http.bean.CommitHumenDetectionResultResp;
import com.videogo.message.http.bean.LoopMessageResp;
import com.videogo.message.http.bean.NotifyCountResp;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息
 */
public interface AlarmMessageApi {
    @GET("v3/alarmExtLogs/v1/showTagInfos")
    OblatixCall<AlarmTagInfoListResp> getAlarmTagInfoList();

    /**
     * This overload shares its name with the next method but uses a different path. It filters by
     * tagCode and pages by lastTime and limit.
     */
    @GET("v3/alarmExtLogs/v1")
    OblatixCall<AlarmMessageListResp> getAlarmMessageList(@Query("queryType") int queryType, @Query("lastTime") String lastTime, @Query("limit") int limit, @Query("tagCode") String tagCode);

    /**
     * This one adds device, time-range, alarmType and offset filters on a separate endpoint.
     * Retrofit drops a query parameter only when its value is null, so the primitive int arguments
     * are always sent.
     */
    @GET("v3/alarms/advanced")
    OblatixCall<AlarmMessageListResp> getAlarmMessageList(@Query("queryType") int queryType, @Query("lastTime") String lastTime, @Query("limit") int limit, @Query("deviceSerial") String deviceSerial, @Query("alarmStart") String alarmStart, @Query("alarmEnd") String alarmEnd, @Query("alarmType") int alarmType, @Query("offset") int offset);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path, unlike the relative paths above. isRight goes out as an int query value.
     */
    @PUT("/v3/alarmExtLogs/commitHumenDetectionResult/{alarmId}")
    OblatixCall<CommitHumenDetectionResultResp> commitHumenDetectionResult(@Path("alarmId") String alarmId, @Query("isRight") int isRight);

    /**
     * 已读某条消息
     */
    @PUT("v3/alarms/{alarmId}")
    OblatixCall<BaseRespV3> setAlarmMessageRead(@Path("alarmId") String alarmId);

    /**
     * 删除消息
     */
    @DELETE("v3/alarms/{alarmIds}")
    OblatixCall<BaseRespV3> deleteAlarmMessage(@Path("alarmIds") String alarmIds);

    /**
     * 主页面获取通知个数接口
     */
    @GET("v3/notify/home")
    OblatixCall<NotifyCountResp> getNotifyCount();

    /**
     * 获取轮播消息
     */
    @GET("v3/notify/loop")
    OblatixCall<LoopMessageResp> getLoopMessage();

    @PUT("v3/alarms")
    OblatixCall<BaseRespV3> setAllAlarmMessageRead();

    @FormUrlEncoded
    @POST("/v3/alarms/setReads")
    OblatixCall<BaseRespV3> setReadsAlarms(@Field("alarmIds") String alarmIds);

    @GET("v3/customer/flow/analysis/list")
    OblatixCall<AlarmMessageListResp> getFlowAnalysisMessage(@Query("offset") int offset, @Query("limit") int limit);

    @DELETE("/v3/alarms")
    OblatixCall<BaseRespV3> deleteAllAlarm();

    /**
     * 已读消息
     */
    @PUT("v3/notify/read/{messageType}/{messageIds}")
    OblatixCall<BaseRespV3> setFlowAnalysisRead(@Path("messageType") int messageType, @Path("messageIds") String messageIds);
}
