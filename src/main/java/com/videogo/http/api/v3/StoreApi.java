package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.mall.LatestYSPaiNewsResp;
import com.videogo.http.bean.v3.store.AccountTypeResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @description：StoreApi 商店相关接口
 */
public interface StoreApi {

    /**
     * 获取账户类型
     */
    @GET("api/service/getAccountType")
    OblatixCall<AccountTypeResp> getAccountType(@Query("time") long tims,
                                              @Query("appid") String appId,
                                              @Query("token") String sign,
                                              @Query("user_name") String userName);

    /**
     * 获取服务商获取最新的消息 比如萤石派等
     * @param phone 用户名
     * @param appId app_id
     * @param timestamp 时间戳
     */
    @GET("api/service/getNewestMsg")
    OblatixCall<LatestYSPaiNewsResp> getNewestYSPaiMsg(@Query("user_name") String phone,
                                                                 @Query("appid") String appId,
                                                                 @Query("time") long timestamp,
                                                                 @Query("token") String sign);
}
