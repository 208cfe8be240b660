package com.videogo.message.http.api;

import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.message.http.bean.InformationListResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The news service's article list (资讯), page by page.
 */
public interface MessageInformationApi {

    @FormUrlEncoded
    @POST("news/external/getarticlelist")
    OblatixCall<InformationListResp> getInformationList(@Field("page") int page);
}
