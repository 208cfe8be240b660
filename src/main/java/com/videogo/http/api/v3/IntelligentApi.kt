/*
 * Retrofit interface for manual rules: a GET reads them page by page using page and pageSize, and
 * a PUT runs one rule whose id is sent as a query parameter.
 */
package com.videogo.http.api.v3

import com.videogo.http.bean.v3.Intelligent.ExecuteManualRuleResponse
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface IntelligentApi {
    @GET("v3/inter/connection/v1/rule/manager/first/page/manual/list")
    fun getManualRulePageList(@Query("page") page:Int, @Query("pageSize") pageSize:Int): OblatixCall<ManualRulePageResponse>
    @PUT("v3/inter/connection/v1/rule/manager/manual/rule")
    fun executeManualRule(@Query("ruleId") ruleId:String): OblatixCall<ExecuteManualRuleResponse>
}
