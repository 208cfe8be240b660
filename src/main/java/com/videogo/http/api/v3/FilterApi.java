/*
 * Declares one Retrofit GET for resource filter data, which is read only as the base v3 reply.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 资源过滤接口
 */
public interface FilterApi {

    /**
     * Retrofit leaves any query parameter passed as null out of the URL.
     */
    @GET("v3/resources/filter")
    OblatixCall<BaseRespV3> getFilter(@Query("applicationId") String applicationId,
                                      @Query("resourceType") String resourceType,
                                      @Query("language") String language);
}
