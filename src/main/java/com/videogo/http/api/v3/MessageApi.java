package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.message.AlarmMessageListResp;
import com.videogo.http.bean.v3.message.AlarmMessageResp;
import com.videogo.http.bean.v3.message.BulletinMessageListResp;
import com.videogo.http.bean.v3.message.LeaveMessageListResp;
import com.videogo.http.bean.v3.message.LeaveMessageResp;
import com.videogo.http.bean.v3.message.PushMessageListResp;
import com.videogo.http.bean.v3.message.RecentMessageListResp;
import com.videogo.http.bean.v3.message.RecentWishListInfoResp;
import com.videogo.http.bean.v3.message.UpLoadTicketResp;
import com.videogo.http.bean.v3.message.WishListResp;
import com.videogo.http.core.adapter.call.OblatixCall;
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
 * @description：消息接口
 */
public interface MessageApi {

    /**
     * 获取心愿单信息列表
     * @param offset 偏移量
     * @param limit 返回限制
     */
    @GET("v3/wishlists")
    OblatixCall<WishListResp> getWishList(@Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * 留言
     * 最近消息列表获取
     */
    @GET("v3/message/devices")
    OblatixCall<RecentMessageListResp> getRecentMessageList();


    /**
     * 获取最近心愿单信息
     * @param lastLevel 最后回复时间
     */
    @GET("v3/wishlist/info")
    OblatixCall<RecentWishListInfoResp> getRecentWishListInfo(@Query("lastReplyTime") String lastLevel);

    /**
     * 服务消息列表获取
     * @param interactiveMode 获取消息类型
     */
    @GET("v3/message/leaves")
    OblatixCall<LeaveMessageListResp> getLeaveMessageList(@Query("queryType") int queryType,
                                                        @Query("lastTime") String lastTime,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("senderType") int senderType,
                                                        @Query("interactiveMode") int interactiveMode,
                                                        @Query("groupId") String groupId);

    /**
     * 设备消息列表获取
     * @param interactiveMode 获取消息类型
     */
    @GET("v3/message/leaves/bySerial")
    OblatixCall<LeaveMessageListResp> getLeaveMessageList(@Query("queryType") int queryType,
                                                        @Query("deviceSerial") String deviceSerial,
                                                        @Query("leaveMessageType") int leaveMessageType,
                                                        @Query("lastTime") String lastTime,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("senderType") int senderType,
                                                        @Query("interactiveMode") int interactiveMode,
                                                        @Query("groupId") String groupId);

    /**
     * 留言信息查询
     */
    @GET("v3/message/leaves/{messageId}")
    OblatixCall<LeaveMessageResp> getLeaveMessage(@Path("messageId") String messageId,
                                                @Query("groupId") String groupId);

    /**
     * 获取留言上传地址
     */
    @GET("v3/message/leaves/uploadTicket/{deviceSerial}")
    OblatixCall<UpLoadTicketResp> getUpLoadTicket(@Path("deviceSerial") String deviceSerial,
                                                @Query("channelNo") int channelNo);

    /**
     * 留言保存
     */
    @FormUrlEncoded
    @POST("v3/message/leaves")
    OblatixCall<BaseRespV3> saveLeaveMessage(@Field("messageId") String messageId,
                                           @Field("deviceSerial") String deviceSerial,
                                           @Field("duration") int duration,
                                           @Field("contentType") int ContentType,
                                           @Field("senderType") int senderType,
                                           @Field("senderName") String senderName,
                                           @Field("interactiveMode") int interactiveMode,
                                           @Field("textMessage") String textMessage,
                                           @Field("groupId") String groupId);

    /**
     * 保存心愿信息
     * @param content 内容
     */
    @FormUrlEncoded
    @POST("v3/wishlist")
    OblatixCall<BaseRespV3> saveWishList(@Field("content") String content);


    /**
     * 留言已读后设置
     */
    @PUT("v3/message/leaves/{messageId}/read")
    OblatixCall<BaseRespV3> setLeaveMessageRead(@Path("messageId") String messageId,
                                              @Query("groupId") String groupId);

    /**
     * 留言全部已读
     * type 留言类型
     */
    @PUT("v3/message/leaves/readAll")
    OblatixCall<BaseRespV3> setAllLeaveMessageRead(@Query("interactiveMode") int type,
                                                 @Query("groupId") String groupId);

    /**
     * 删除留言
     */
    @DELETE("v3/message/leaves/{messageIds}")
    OblatixCall<BaseRespV3> deleteLeaveMessage(@Path("messageIds") String messageIds,
                                             @Query("groupId") String groupId);

    /**
     * 获取通知计数
     */
    @GET("v3/notify/home")
    OblatixCall<NotifyCountResp> getNotifyCount();

    /**
     * 根据id获取AlarmMsg
     */
    @GET("/v3/alarmExtLogs/{alarmId}")
    OblatixCall<AlarmMessageResp> getAlarmById(@Path("alarmId") String alarmId,
                                             @Query("shareStatus") int shareStatus,
                                             @Query("deviceSerial") String deviceSerial);

    /**
     * 清空报警消息
     */
    @DELETE("v3/alarms")
    OblatixCall<BaseRespV3> deleteAllAlarmMessage();

    /**
     * 告警列表查询
     */
    @GET("v3/alarmExtLogs/advanced")
    OblatixCall<AlarmMessageListResp> advancedAlarmExtLogs(@Query("deviceSerialInfo") String deviceSerialInfo,
                                                         @Query("alarmDayTime") String alarmDayTime,
                                                         @Query("alarmType") int alarmType,
                                                         @Query("queryType") int queryType,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit,
                                                         @Query("tagCode") String tagCode);

    /**
     * 告警列表查询(增加扩展字段)
     */
    @GET("v3/alarmExtLogs/v1/advanced")
    OblatixCall<AlarmMessageListResp> advancedAlarmExtLogs(@Query("deviceSerialInfo") String deviceSerialInfo,
                                                         @Query("alarmDayTime") String alarmDayTime,
                                                         @Query("alarmType") int alarmType,
                                                         @Query("queryType") int queryType,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit,
                                                         @Query("tagCode") String tagCode,
                                                         @Query("extension") String extension);

    /**
     * 获取推送消息列表
     * @param offset 偏移量
     * @param limit 查询限制
     * @param msgType 消息类型
     */
    @GET("v3/pushMsgs")
    OblatixCall<PushMessageListResp> getPushMessageList(@Query("offset") int offset,
                                                      @Query("limit") int limit,
                                                      @Query("msgType") int msgType);

    /**
     * 获取推送消息列表
     * @param offset 偏移量
     * @param limit 查询限制
     * @param msgType 消息类型
     * @param msgSubType 消息子类型
     */
    @GET("v3/pushMsgs")
    OblatixCall<PushMessageListResp> getPushMessageList(@Query("offset") int offset,
                                                      @Query("limit") int limit,
                                                      @Query("msgType") int msgType,
                                                      @Query("msgSubType") int msgSubType);

    /**
     * 获取公告消息列表
     * @param lastTime 公告消息最后时间
     * @param pageSize 获取长度
     */
    @GET("v3/bulletins")
    OblatixCall<BulletinMessageListResp> getBulletinMessageList(@Query("lastTime") String lastTime,
                                                              @Query("pageSize") int pageSize);

    /**
     * 将公告消息设置为已读
     * @param bulletinId 公告id
     */
    @PUT("v3/bulletins/{bulletinId}/read")
    OblatixCall<BaseRespV3>setBulletinMessageRead(@Path("bulletinId") String bulletinId);
}
