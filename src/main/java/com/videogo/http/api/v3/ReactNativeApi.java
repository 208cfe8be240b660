package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.configuration.RnPakageConfigrationResp;
import com.videogo.http.bean.v3.reactnative.RnCheckResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path. rnCheck sends
 * its fields form-encoded, so every value, including bids, goes as a plain string.
 */
public interface ReactNativeApi {
    /**
     * RN包配置
     * @param account 用户账号信息
     */
    @GET("v3/configurations/RN")
    OblatixCall<RnPakageConfigrationResp> getRnPakageConfigration(@Query("account") String account);

    /**
     * app rn 更新 API
     *
     * @param mobileType app 操作系统类型
     * @param hardCode   应用标识
     * @param phone      用户手机号
     * @param bids       包标识
     */
    @FormUrlEncoded
    @POST("nodeupdate/v3/rn/check")
    OblatixCall<RnCheckResp> rnCheck(@Field("mobileType") String mobileType,
                                   @Field("hardCode") String hardCode,
                                   @Field("phone") String phone,
                                   @Field("bids") String bids);
}
