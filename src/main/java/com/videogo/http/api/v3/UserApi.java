package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.user.DeviceAutoUpgradeResp;
import com.videogo.http.bean.v3.user.EncryptedUserInfoResp;
import com.videogo.http.bean.v3.user.GetAreaInfoListResp;
import com.videogo.http.bean.v3.user.GetAreaInfoResp;
import com.videogo.http.bean.v3.user.GetSpServicesResp;
import com.videogo.http.bean.v3.user.GetUserDeviceSpStatusResp;
import com.videogo.http.bean.v3.user.MobileInfoResp;
import com.videogo.http.bean.v3.user.PrivacyPolicyAgreeResp;
import com.videogo.http.bean.v3.user.SendCheckCodeByMtUnloginResp;
import com.videogo.http.bean.v3.user.TerminalStatusResp;
import com.videogo.http.bean.v3.user.TerminalsResp;
import com.videogo.http.bean.v3.user.UnLoginVerifyCodeResp;
import com.videogo.http.bean.v3.user.UserInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @description：UserApi 用户信息
 */
public interface UserApi {

    /**
     * 获取服务商单个设备状态
     * @param deviceSerial 设备序列号
     * @param category  类别
     */
    @GET("v3/sp/user/devices/{deviceSerial}/status")
    OblatixCall<GetUserDeviceSpStatusResp> getUserDeviceSpStatus(@Path("deviceSerial") String deviceSerial,
                                                        @Query("category") String category);

    /**
     * 获取服务商状态
     */
    @GET("v3/sp/user/status")
    OblatixCall<GetSpServicesResp> getSpServices(@Query("category") String category);


    /**
     * 获取用户信息
     */
    @GET("v3/users/info")
    OblatixCall<UserInfoResp> getUserInfo();

    /**
     * 根据accessToken与授权供应商获取手机号
     * @param token 用户token
     * @param type 授权供应商
     */
    @FormUrlEncoded
    @POST("v3/users/mobile/get")
    OblatixCall<MobileInfoResp> getMobile(@Field("accessToken") String token,
                                        @Field("provider") String type);

    /**
     * 发送手机验证码
     * @param type 消息类型
     * @param number 业务类型
     */
    @FormUrlEncoded
    @POST("v3/sms/login/checkcode/v2")
    OblatixCall<BaseRespV3> sendSmsVerifyCode(@Field("msgType") int type,
                                                            @Field("bizType") String number);

    /**
     * 查询用户邮箱验证状态
     *
     * @param email  邮箱
     * @param random 邮箱验证随机数
     */
    @GET("v3/users/info/email")
    OblatixCall<BaseRespV3> checkEmailAuthentication(@Query("email") String email,
                                                                   @Query("random") String random);

    /**
     * 发送邮箱验证码
     * @param email 邮箱
     */
    @FormUrlEncoded
    @POST("v3/users/info/email")
    OblatixCall<BaseRespV3> sendEmailVerifySms(@Field("email") String email);

    /**
     * 获取未登录校验码
     * @param from 邮箱或手机号
     * @param msgType 消息类型
     */
    @FormUrlEncoded
    @POST("v3/users/checkcode/mt/unlogin")
    OblatixCall<UnLoginVerifyCodeResp> getCheckCode(@Field("from") String from, @Field("msgType") int msgType,
                                                                  @Field("bizType") String bizType,
                                                                  @Field("oAuthType") String oAuthType);

    /**
     * 获取未登录校验码
     * @param from 邮箱或手机号
     * @param verifyType  验证类型
     * @param bizType 使用场景
     * @param oAuthType 授权类型
     */
    @FormUrlEncoded
    @POST("v3/users/checkcode/mt/unlogin")
    OblatixCall<SendCheckCodeByMtUnloginResp> sendCheckCode(@Field("from") String from, @Field("msgType") Integer verifyType,
                                                                 @Field("bizType") String bizType,
                                                                 @Field("oAuthType") String oAuthType);

    /**
     * 通过echostr获取登录校验码
     * @param echostr echostr
     * @param msgType 消息类型
     * @param bizType 业务类型
     */
    @FormUrlEncoded
    @POST("v3/sms/login/checkcode")
    OblatixCall<BaseRespV3> getCheckCodeByEcho(@Field("echostr") String echostr,
                                                @Field("msgType") int msgType,
                                                @Field("bizType") String bizType);

    /**
     * 查询加密后用户信息
     * @param signature 加密信息
     */
    @GET("v3/users/encryptedInfo")
    OblatixCall<EncryptedUserInfoResp> getEncryptedUserInfo(
            @Query("phone") String signature);

    /**
     * 修改密码
     * @param oldPsw 旧密码
     * @param newPsw 新密码
     */
    @FormUrlEncoded
    @PUT("v3/users/password/mod")
    OblatixCall<BaseRespV3> modPassword(@Field("oldPass") String oldPsw,
                                      @Field("newPass") String newPsw);

    /**
     * 获取区域国家/地区列表
     */
    @GET("v3/users/area/list")
    OblatixCall<GetAreaInfoListResp> obtainAreaList();

    /**
     * 查询国家区域信息
     */
    @FormUrlEncoded
    @POST("v3/users/area/info")
    OblatixCall<GetAreaInfoResp> getAreaInfo(@Field("countryCode") String countryCode);

    /**
     * 查询设备升级模式
     */
    @GET("v3/device/autoupgrade/query")
    Observable<DeviceAutoUpgradeResp> queryDeviceAutoUpgrade();

    /**
     * 配置升级模式
     * @param autoUpgrade 升级模式
     * @param timeType 升级时间类型
     */
    @FormUrlEncoded
    @POST("v3/device/autoupgrade/config")
    Observable<BaseRespV3> configDeviceAutoUpgrade(@Field("autoUpgrade") int autoUpgrade,
                                                   @Field("timeType") int timeType);

    /**
     * 修改用户信息
     * @param userName 用户昵称
     */
    @FormUrlEncoded
    @PUT("v3/users/info")
    OblatixCall<BaseRespV3> updateUserInfo(@Field("nickname") String userName);

    /**
     * 获取绑定终端信息
     * @param limit 查询数量
     * @param offset 查询分页偏移量
     */
    @GET("v3/terminals")
    OblatixCall<TerminalsResp> getTerminals(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * 手机号码更换
     * @param newTel 新手机号
     * @param originTel 原手机号校验码
     * @param ticketChangePhone 新手机号校验码
     * @param bizType 消息类型
     */
    @FormUrlEncoded
    @PUT("v3/users/info/tel")
    OblatixCall<BaseRespV3> changePhoneNumber(@Field("newPhone") String newTel,
                                          @Field("oldPhoneCheckcode") String originTel,
                                           @Field("newPhoneCheckcode") String ticketChangePhone,
                                           @Field("msgType") int bizType);

    /**
     * 获取绑定终端状态信息
     * @param featureCode 终端唯一标识
     */
    @GET("v3/terminals/status")
    OblatixCall<TerminalStatusResp> getTerminalStatus(@Query("featureCode") String featureCode);

    /**
     * 校验校验码
     * @param checkcode 验证码
     * @param account 账号
     * @param setType 业务类型
     */
    @GET("v3/users/checkcode/mt/unlogin")
    OblatixCall<BaseRespV3> checkVerifyCode(@Query("checkcode") String checkcode,
                                          @Query("account") String account,
                                          @Query("bizType") String setType);

    /**
     * 绑定终端信息
     * @param featureCode 终端唯一标识
     * @param name 终端名称
     * @param checkCode 校验码
     * @param version 业务类型
     */
    @FormUrlEncoded
    @POST("v3/terminals")
    OblatixCall<BaseRespV3> bindTerminal(@Field("featureCode") String featureCode,
                                            @Field("cname") String name,
                                            @Field("checkcode") String checkCode,
                                            @Field("bizType") String version);

    /**
     * 删除绑定终端信息
     * @param featureCode 终端唯一标识
     * @param terminals  终端名称,多个以”,”隔开
     */
    @DELETE("v3/terminals")
    OblatixCall<BaseRespV3> deleteTerminal(@Query("featureCode") String featureCode,
                                         @Query("terminals") String terminals);

    /**
     * 删除绑定终端信息
     * 验证码校验后删除终端
     * @param tempId  临时验证码
     * @param featureCode 终端唯一标识
     * @param cuName 终端名称
     * @param checkcode 校验码
     * @param bizType 业务类型
     * @param terminals  终端名称,多个以”,”隔开
     */

    @DELETE ("v3/terminals/nologin")
    OblatixCall<BaseRespV3> deleteTerminal(@Query("tempId") String tempId,
                                         @Query("featureCode") String featureCode,
                                         @Query("cuName") String cuName,
                                         @Query("checkcode") String checkcode,
                                         @Query("bizType") String bizType,
                                         @Query("terminals") String terminals);

    /**
     * 修改绑定终端状态
     * @param featureCode 终端唯一标识
     * @param status  终端状态
     */
    @FormUrlEncoded
    @PUT("v3/terminals/status")
    OblatixCall<BaseRespV3> updateTerminalStatus(@Field("featureCode") String featureCode,
                                               @Query("status") Integer status);

    /**
     * 查询隐私策略同意状态
     */
    @GET("v3/clientconfig/v1/privacypolicy/label")
    OblatixCall<PrivacyPolicyAgreeResp> isAgreePrivacyPolicy();

}
