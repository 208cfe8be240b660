package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.configuration.ClientConfigInfoResp;
import com.videogo.http.bean.v3.configuration.ClientVersionInfoResp;
import com.videogo.http.bean.v3.configuration.DeviceUpgradeInfoResp;
import com.videogo.http.bean.v3.configuration.GrayConfigInfoResp;
import com.videogo.http.bean.v3.configuration.NoticeConfigResp;
import com.videogo.http.bean.v3.configuration.P2PConfigInfoResp;
import com.videogo.http.bean.v3.configuration.PushCipherResp;
import com.videogo.http.bean.v3.configuration.SmsLinkInfoResp;
import com.videogo.http.bean.v3.configuration.SystemConfigInfoResp;
import com.videogo.http.bean.v3.configuration.UserGrayConfigInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.synchro.UserSynchroSaveData;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 配置项接口
 */

public interface ConfigurationApi {

    /**
     * 获取sdk整体配置信息
     *
     * @return call
     */
    @GET("v3/configurations/system/info")
    OblatixCall<SystemConfigInfoResp> getSystemConfigInfo();

    /**
     * 获取P2P相关配置
     *
     * @return call
     */
    @GET("v3/p2pbusiness/configurations/p2p")
    OblatixCall<P2PConfigInfoResp> getP2PConfigInfo();

    /**
     * 检查客户端配置项最新版本号
     *
     * @return call
     */
    @GET("v3/clients/v1/config/version/check")
    OblatixCall<ClientVersionInfoResp> checkClientConfigVersion();

    /**
     * 获取客户端配置项
     *
     * @return call
     */
    @GET("v3/configurations/client/defined")
    OblatixCall<ClientConfigInfoResp> getClientConfigInfo();

    /**
     * 获取客户端软件最新版本号
     *
     * @return call
     */
    @GET("v3/clients/version/lastest")
    OblatixCall<ClientVersionInfoResp> getClientLastestVersion();

    /**
     * 厂商Push通道加密
     *
     * @return call
     */
    @POST("v3/clientconfig/cipher/push")
    OblatixCall<PushCipherResp> pushCipher(@Body UserSynchroSaveData cipherData);

    /**
     * 设备升级策略
     *
     * @return call
     */
    @GET("v3/upgraderule")
    OblatixCall<DeviceUpgradeInfoResp> getDeviceUpgradeInfos();

    /**
     * 获取短信快捷跳转信息
     *
     * @param pagetype 短信类型
     * @return call
     */
    @GET("v3/clouds/cloudbiz/getSmsLinkInfo")
    OblatixCall<SmsLinkInfoResp> getSmsLinkInfo(@Query("id") int pagetype);


    /**
     * 获取app应用更新信息
     *
     * @return call
     */
    @GET("/api/iot/support/v1/client/info")
    OblatixCall<NoticeConfigResp> getUpdateInfo(@Header("packageId") String packageId, @Header("isInternational") boolean isInternational);

    // 用户级灰度配置
    @GET("/v3/configurations/user")
    OblatixCall<UserGrayConfigInfoResp> getUserGrayConfigInfo();

    /**
     * 获取灰度配置信息
     *
     * @param grayTypes  灰度模块类型
     * @param userConfig 用户级灰度配置
     * @return call
     */
    @POST("api/iot/configurations/gray/info")
    @FormUrlEncoded
    OblatixCall<GrayConfigInfoResp> getGrayConfigInfo(@Field("grayTypes") String grayTypes,
                                                    @Field("userConfig") String userConfig);
}
