package com.videogo.user.http.api;

import com.videogo.http.bean.v3.configuration.PullCipherResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 客户端配置相关接口
 */
public interface ClientConfigurationApi {

    /**
     * 拉取客户端加密配置信息
     *
     * @param version 当前版本号
     * @return 配置信息
     */
    @Deprecated
    @GET("v3/clientconfig/cipher/pull")
    OblatixCall<PullCipherResp> pullCipher(@Query("version") long version);

}
