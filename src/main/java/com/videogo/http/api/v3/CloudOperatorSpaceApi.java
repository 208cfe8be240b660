/*
 * Declares one Retrofit GET that fetches operator space info for a given space id.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.cloud.OperationSpaceInfoResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 运营空间接口
 */
public interface CloudOperatorSpaceApi {

    /**
     * All four values go as query parameters, and the ints are always sent, so callers must pass
     * real service, client type and version numbers.
     */
    @GET("v3/clouds/operator/space")
    OblatixCall<OperationSpaceInfoResp> getOperatorSpaceBySpaceId(@Query("serviceType") int serviceType,
                                                                 @Query("clientType") int clientType,
                                                                 @Query("spaceId") String spaceId,
                                                                 @Query("version") int version);
}
