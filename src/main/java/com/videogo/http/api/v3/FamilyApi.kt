/*
 * Retrofit interface with one parameterless GET returning the family list in an OblatixCall.
 */
package com.videogo.http.api.v3

import com.videogo.http.bean.v3.family.FamilyListResp
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.GET

/**
 * @Description: 实体家api
 */
interface FamilyApi {
    @GET("v3/family/list")
    fun getFamilyList() : OblatixCall<FamilyListResp>
}
