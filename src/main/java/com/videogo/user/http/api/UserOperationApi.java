package com.videogo.user.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.user.http.bean.AreaInfosResp;
import com.videogo.user.http.bean.ConfusedInfoResp;
import com.videogo.user.http.bean.DomainInfoResp;
import com.videogo.user.http.bean.InitDomainInfoResp;
import com.videogo.user.http.bean.RegisterInfoResp;
import com.videogo.user.http.bean.ThirdBindInfoResp;
import com.videogo.user.http.bean.UnLoginVerifySmsCodeResp;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户登录注册相关接口
 */
public interface UserOperationApi {

    /**
     * 获取账号混淆信息
     */
    @GET("v3/users/confusedInfo")
    OblatixCall<ConfusedInfoResp> getConfusedInfo(@Query("account") String account);

    /**
     * 获取域名信息
     *
     * @return 域名信息
     */
    @GET("v3/domain")
    OblatixCall<DomainInfoResp> getDomaimInfo();

    /**
     * 获取区域信息
     *
     * @return 区域信息
     */
    @GET("v3/areas")
    OblatixCall<AreaInfosResp> getAreaInfos();

    /**
     * 登录接口
     *
     * @param featureCode       本机机器码
     * @param cuName            连接用户名
     * @param smsCode           短信验证码
     * @param password          密码
     * @param account           账号
     * @param imageCode         图片验证码
     * @param longitude         经度
     * @param latitude          纬度
     * @param bizType           业务类型
     * @param smsToken          短信token
     * @param pushRegisterJson  推送注册信息
     * @param msgType           消息类型
     * @return 登录
     */
    @FormUrlEncoded
    @POST("v3/users/login/v2")
    OblatixCall<LoginResp> login(@Field("featureCode") String featureCode,
                               @Field("cuName") String cuName,
                               @Field("smsCode") String smsCode,
                               @Field("password") String password,
                               @Field("account") String account,
                               @Field("imageCode") String imageCode,
                               @Field("longitude") String longitude,
                               @Field("latitude") String latitude,
                               @Field("bizType") String bizType,
                               @Field("smsToken") String smsToken,
                               @Field("pushRegisterJson") String pushRegisterJson,
                               @Field("msgType") Integer msgType);


    /**
     * 登录接口
     *
     * @param featureCode 本机机器码
     * @param cuName 连接用户名
     * @param smsCode 短信验证码
     * @param password 密码
     * @param account 账号
     * @param imageCode 图片验证码
     * @param longitude 经度
     * @param latitude 纬度
     * @param bizType 业务类型
     * @param smsToken 短信token
     * @return 登录
     */
    @FormUrlEncoded
    @POST("v3/users/login/v2")
    OblatixCall<LoginResp> login(@Field("featureCode") String featureCode,
                               @Field("cuName") String cuName,
                               @Field("smsCode") String smsCode,
                               @Field("password") String password,
                               @Field("account") String account,
                               @Field("imageCode") String imageCode,
                               @Field("longitude") String longitude,
                               @Field("latitude") String latitude,
                               @Field("bizType") String bizType,
                               @Field("smsToken") String smsToken);

    /**
     * 登出接口
     *
     * @return 登出
     */
    @DELETE("v3/users/logout/v2")
    OblatixCall<BaseRespV3> logout();

    /**
     * 重置密码
     *
     * @param msgType   消息类型
     * @param account   账号
     * @param password  密码
     * @param checkCode 验证码
     * @param bizType   业务类型
     * @param cname     域名名称
     * @return 重置密码结果
     */
    @FormUrlEncoded
    @PUT("v3/users/password/reset")
    OblatixCall<BaseRespV3> reset(@Field("msgType") int msgType,
                                @Field("account") String account,
                                @Field("password") String password,
                                @Field("checkcode") String checkCode,
                                @Field("bizType") String bizType,
                                @Field("cname") String cname);


    /**
     * 重置密码
     *
     * @param account   账号
     * @param password  密码
     * @param bizType   业务类型
     * @param cname     域名名称
     * @return 重置密码结果
     */
    @FormUrlEncoded
    @PUT("v3/users/password/reset/v2")
    OblatixCall<BaseRespV3> resetV2(@Field("account") String account,
                                  @Field("password") String password,
                                  @Field("bizType") String bizType,
                                  @Field("cname") String cname);

    /**
     * 初始化区域
     *
     * @param account    帐号
     * @param password   密码
     * @param oAuth      第三方帐号类型
     * @param oAuthId    第三方帐号id
     * @param oAuthToken 第三方帐号token
     * @return 初始化区域结果
     */
    @FormUrlEncoded
    @PUT("v3/areas")
    OblatixCall<InitDomainInfoResp> initAreaInfo(@Field("account") String account,
                                               @Field("password") String password,
                                               @Field("oAuth") String oAuth,
                                               @Field("oAuthId") String oAuthId,
                                               @Field("oAuthToken") String oAuthToken);

    /**
     * 检查第三方帐号绑定
     *
     * @param oAuth         第三方帐号类型
     * @param oAuthId       第三方帐号id
     * @param oAuthToken    第三方帐号token
     * @param account       帐号
     * @param checkCode     验证码
     * @return 检查结果
     */
    @FormUrlEncoded
    @PUT("v3/oauth/bind/v2")
    OblatixCall<BaseRespV3> checkOauthBind(@Field("oAuth") String oAuth,
                                         @Field("oAuthId") String oAuthId,
                                         @Field("oAuthToken") String oAuthToken,
                                         @Field("account") String account,
                                         @Field("checkcode") String checkCode);

    /**
     * 绑定第三方帐号
     *
     * @param oAuth         第三方帐号类型
     * @param oAuthId       第三方帐号id
     * @param oAuthToken    第三方帐号token
     * @param account       帐号
     * @param password      密码
     * @return 绑定结果
     */
    @FormUrlEncoded
    @PUT("v3/oauth/bind")
    OblatixCall<BaseRespV3> oAuthBind(@Field("oAuth") String oAuth,
                                    @Field("oAuthId") String oAuthId,
                                    @Field("oAuthToken") String oAuthToken,
                                    @Field("account") String account,
                                    @Field("password") String password);

    /**
     * 获取短信
     *
     * @param from             来源
     * @param bizType          业务类型
     * @return 短信获取结果
     */
    @FormUrlEncoded
    @POST("v3/sms/checkcode")
    OblatixCall<UnLoginVerifySmsCodeResp> getSmsCode(@Field("from") String from,
                                                   @Field("bizType") String bizType);

    /**
     * 检查短信验证码
     *
     * @param from             来源
     * @param bizType          业务类型
     * @return 检查结果
     */
    @FormUrlEncoded
    @PUT("v3/sms/checkcode")
    OblatixCall<BaseRespV3> checkSmsCode(@Field("from") String from,
                                       @Field("bizType") String bizType);

    /**
     * 第三方帐号登录
     *
     * @param featureCode 本机机器码
     * @param cuName      连接用户名
     * @param oAuth       第三方帐号类型
     * @param oAuthId     第三方帐号id
     * @param oAuthToken  第三方帐号token
     * @param longitude   经度
     * @param latitude    纬度
     * @param smsCode     验证码
     * @param bizType     业务类型
     * @param smsToken    短信token
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("v3/users/oauth/login/v3")
    OblatixCall<LoginResp> oauthLogin(@Field("featureCode") String featureCode,
                                    @Field("cuName") String cuName,
                                    @Field("oAuth") String oAuth,
                                    @Field("oAuthId") String oAuthId,
                                    @Field("oAuthToken") String oAuthToken,
                                    @Field("longitude") String longitude,
                                    @Field("latitude") String latitude,
                                    @Field("smsCode") String smsCode,
                                    @Field("bizType") String bizType,
                                    @Field("smsToken") String smsToken);

    /**
     * 第三方帐号登录绑定
     *
     * @param oAuth         第三方帐号类型
     * @param oAuthId       第三方帐号id
     * @param oAuthToken    第三方帐号token
     * @return 检查结果
     */
    @FormUrlEncoded
    @PUT("v3/oauth/login/bind")
    OblatixCall<BaseRespV3> checkOauthBindThird(@Field("oAuth") String oAuth,
                                              @Field("oAuthId") String oAuthId,
                                              @Field("oAuthToken") String oAuthToken);

    /**
     * 注册
     *
     * @param areaId        区域编号
     * @param account       账号
     * @param password      密码
     * @param smsCode       验证码
     * @param pushRegisterJson 推送注册信息
     * @param cuName        连接用户名
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("v3/users/regist/v2")
    OblatixCall<RegisterInfoResp> register(@Field("areaId") int areaId,
                                   @Field("account") String account,
                                   @Field("password") String password,
                                   @Field("smsCode") String smsCode,
                                   @Field("pushRegisterJson") String pushRegisterJson,
                                   @Field("cuName") String cuName);

    /**
     * 初始化用户
     *
     * @param phone 手机号
     * @param password 密码
     * @param bizType 业务类型
     * @param checkCode 验证码
     * @param tempId 临时id
     * @return 检查结果
     */
    @FormUrlEncoded
    @PUT("v3/users/init/weakest")
    OblatixCall<BaseRespV3> initWeakest(@Field("phone") String phone,
                                      @Field("password") String password,
                                      @Field("bizType") String bizType,
                                      @Field("checkcode") String checkCode,
                                      @Field("tempId") String tempId);

    /**
     * 初始化弱用户
     *
     * @param phone 手机号
     * @param password 密码
     * @param oauth    第三方帐号类型
     * @param oauthId  第三方帐号id
     * @param oauthAccToken 第三方帐号token
     * @param bizType 业务类型
     * @param checkCode 验证码
     * @return 检查结果
     */
    @FormUrlEncoded
    @PUT("v3/users/weak/init")
    OblatixCall<BaseRespV3> initWeakUser(@Field("phone") String phone,
                                      @Field("password") String password,
                                      @Field("oAuth") String oauth,
                                      @Field("oAuthId") String oauthId,
                                      @Field("oAuthAccToken") String oauthAccToken,
                                      @Field("bizType") String bizType,
                                      @Field("checkcode") String checkCode);
    /**
     * 注册
     *
     * @param username  用户名
     * @param password 密码
     * @param phone 手机号
     * @param email 邮箱
     * @param smsCode 短信验证码
     * @param featureCode 机器码
     * @param cname 域名名称
     * @param areaId 区域id
     * @param regType 注册方式
     * @param referrals 推荐人
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("v3/users/regist/v2")
    OblatixCall<RegisterInfoResp> register(@Field("username") String username,
                                         @Field("password") String password,
                                         @Field("phone") String phone,
                                         @Field("email") String email,
                                         @Field("smsCode") String smsCode,
                                         @Field("featureCode") String featureCode,
                                         @Field("cname") String cname,
                                         @Field("areaId") Integer areaId,
                                         @Field("regType") Integer regType,
                                         @Field("referrals") String referrals,
                                         @Field("oAuth") String oAuth,
                                         @Field("oAuthId") String oAuthId,
                                         @Field("oAuthAccToken") String oAuthAccToken,
                                         @Field("bizType") String bizType,
                                         @Field("smsToken") String smsToken,
                                         @Field("accessCode") String accessCode,
                                         @Field("provider") String provider);


    /**
     *  检测推荐人是否合法
     *
     * @param referrer 推荐人的账号
     * @return 检测结果
     */
    @GET("v3/users/referrer/{referrer}/check")
    OblatixCall<BaseRespV3> verifyReferrers(@Path("referrer") String referrer);

    /**
     * 删除第三方登录绑定
     *
     * @param oauthType 第三方帐号类型
     * @param oauthId 第三方帐号id
     * @return 删除第三方登录绑定
     */
    @DELETE("v3/oauth")
    OblatixCall<BaseRespV3> unbindThirdAccount(@Query("oauthType") String oauthType, @Query("oauthId") String oauthId);

    /**
     * 查询第三方登录绑定信息
     *
     * @return 第三方登录绑定信息
     */
    @GET("v3/oauth")
    OblatixCall<ThirdBindInfoResp> getThirdBindInfo();

}
