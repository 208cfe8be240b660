package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.message.MsgInfoResp;
import com.videogo.http.bean.v3.message.MsgInfosResp;
import com.videogo.http.bean.v3.message.MsgSpInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.message.MsgActionData;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @description：AppApi 推送消息接口
 */
public interface MsgApi {

    /**
     * 获取消息信息
     * @param protocolVersion 消息类型
     * @param countryCode 消息id
     */
    @GET("v3/unifiedmsg/msg")
    OblatixCall<MsgInfoResp> getMsgInfo(@Query("type") int protocolVersion,
                                      @Query("ids") String countryCode);

    /**
     * 获取推送消息
     * @param url 接口地址
     * @param size 获取条数
     * @param endTime 结束时间
     * @param cid 设备序列号
     * @param pageBegin 日期
     */
    @GET()
    OblatixCall<MsgInfosResp> getMsgInfos(@Url String url,
                                          @Query("serials") String cid,
                                          @Query("date") String pageBegin,
                                          @Query("endTime") long endTime,
                                          @Query("limit") int size);

    /**
     * 推送消息操作
     * @param url 接口地址
     * @param actionData 操作数据
     */
    @POST()
    OblatixCall<BaseRespV3> msgInfosAction(@Url String url,
                                         @Body MsgActionData actionData);

    /**
     * 获取推送消息sp
     * @param type 推送消息类型
     * @param deviceSerial 设备序列号
     * @param channelNo 通道号
     */
    @GET("v3/sp/app/entry")
    OblatixCall<MsgSpInfoResp> getMsgSpInfo(@Query("type") int type,
                                          @Query("subSerial") String deviceSerial,
                                          @Query("channelNo") int channelNo
    );


    /**
     * 更新推送消息sp配置
     * @param actionType 数量
     * @param active 是否关闭
     * @param specType 服务编码
     * @param deviceSerial 设备序列号
     * @param channelNo 通道号
     */
    @FormUrlEncoded
    @POST("v3/sp/app/entry")
    OblatixCall<BaseRespV3> updateMsgSpInfo( @Field("count") int actionType,
                                          @Field("close") boolean active,
                                          @Field("serviceCode") String specType,
                                          @Field("subSerial") String deviceSerial,
                                          @Field("channelNo") int channelNo
);

}
