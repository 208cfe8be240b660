package com.videogo.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 支付接口
 */
public interface PaymentApi {

    /**
     * 上报支付结果
     */
    @FormUrlEncoded
    @POST("v3/pay/result/report")
    OblatixCall<BaseRespV3> reportPayResult(@Field("method") String method,
                                            @Field("sessionId") String sessionId,
                                            @Field("subject") String subject,
                                            @Field("orderId") String orderId,
                                            @Field("resultStatus") String resultStatus,
                                            @Field("opSys") int opSys);
}
