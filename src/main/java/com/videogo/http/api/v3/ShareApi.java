package com.videogo.http.api.v3;

import com.videogo.http.bean.share.CloudShareResp;
import com.videogo.http.bean.share.DDAuthInfo;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.share.DeviceShareInfoResp;
import com.videogo.http.bean.v3.share.ShareFriendModify;
import com.videogo.http.bean.v3.share.ShareFriendReq;
import com.videogo.http.bean.v3.share.SharePermissionInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.share.SharingVideoInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @description：ShareApi 分享接口
 */
public interface ShareApi {
    /**
     * 获取授权信息
     * @param code 临时授权码
     * @param authType 授权类型
     */
    @GET("/v3/oauth/remote/users")
    OblatixCall<DDAuthInfo> getThirdOauth(@Query("tempAuthCode") String code, @Query("oAuth") String authType);

    /**
     * 云视频分享地址
     * @param storageVersion 存储版本号
     * @param onlyVideo 视频类型
     * @param startTime 开始时间
     * @param stopTime 结束时间
     * @param deviceSn 设备序列号
     * @param channel 通道号
     * @param kmsToken 解密key
     */
    @GET("/v3/clouds/share/video")
    Observable<CloudShareResp> getCloudShareUrl(@Query("storageVersion") int storageVersion,
                                                @Query("videoType") int onlyVideo,
                                                @Query("startTime") String startTime,
                                                @Query("stopTime") String stopTime,
                                                @Query("deviceSerial") String deviceSn,
                                                @Query("channelNo") int channel,
                                                @Query("decodekey") String kmsToken);

    /**
     * 云视频分享地址
     * @param sharingVideoInfo 设备信息
     */
    @POST("/v3/clouds/share/video")
    Observable<CloudShareResp> getCloudShareUrl(@Body SharingVideoInfo sharingVideoInfo);

    /**
     * 退出分享
     * @param deviceSerial 设备序列号
     * @param channelNo 通道号
     */
    @DELETE("/v3/sharemng/shared/operate/quit/{subSerial}/{channelNo}")
    OblatixCall<BaseRespV3> quitShare(@Path("subSerial") String deviceSerial,
                                    @Path("channelNo") int channelNo);

    /**
     * 用户分享授权
     *
     * @param subSerial  设备序列号
     * @param channelNo 通道号
     * @param shareFriendReqList 好友数据列表
     */
    @POST("/v3/sharemng/share/operate/user/{subSerial}/{channelNo}")
    OblatixCall<DeviceShareInfoResp> addShareFriend(
                                         @Path("subSerial") String subSerial,
                                         @Path("channelNo") int channelNo,
                                         @Body List<ShareFriendReq> shareFriendReqList);

    /**
     * 修改用户分享授权
     * @param shareFriendModify 修改分享数据
     * @param permission 权限
     */
    @POST("/v3/sharemng/share/operate/user/{subSerial}/{channelNo}/modify")
    OblatixCall<DeviceShareInfoResp> addShareFriendModify(
                                                 @Path("subSerial") String subSerial,
                                                 @Path("channelNo") int channelNo,
                                                 @Body ShareFriendModify shareFriendModify,
                                                 @Query("permission") Integer permission);

    /**
     * 取消好友分享接口
     */
    @DELETE("/v3/sharemng/share/operate/cancel/{subSerial}/{channelNo}")
    OblatixCall<BaseRespV3> cancelShare(@Path("subSerial") String deviceSerial,
                                      @Path("channelNo") int channelNo);


    /**
     * 查询用户权限信息
     * @param deviceSerial 设备序列号
     * @param channelNo 通道号
     */
    @GET("/v3/sharedevices/view/permissions")
    OblatixCall<SharePermissionInfoResp> getSharePermission(@Query("deviceSerial") String deviceSerial,
                                                          @Query("channelNo") int channelNo);

}
