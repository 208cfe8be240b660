package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.mall.InformationResp;
import com.videogo.http.bean.v3.mall.MallConfigResp;
import com.videogo.http.bean.v3.mall.MallCouponResp;
import com.videogo.http.bean.v3.mall.NativeConfigResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description：AppApi 商城接口
 */
public interface MallApi {
    /**
     * 请求消息接口
     */
    @POST("news/external/getarticle")
    OblatixCall<InformationResp> getRecentInformation();

    /**
     * 获取商城配置路径和优惠券开关
     * @param user_name 用户登录名
     */
    @GET("v1/page-nav")
    OblatixCall<MallConfigResp> getMallConfig(@Query("user_name") String user_name);

    /**
     * 获取商城配置
     */
    @FormUrlEncoded
    @POST("mallapi")
    OblatixCall<NativeConfigResp> getNativeConfig(@Field("appid") String appid, @Field("method") String method,
                                                   @Field("time") long time,
                                                   @Field("sign") String sign);

    /**
     * 获取商城优惠券
     */
    @GET("mallapi")
    OblatixCall<MallCouponResp> getMallCoupon(@Query("app_id") String app_id,
                                            @Query("method") String method,
                                            @Query("time") long time,
                                            @Query("sign") String sign);
}
