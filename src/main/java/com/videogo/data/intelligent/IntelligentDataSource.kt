/*
 * Declares the data contract for manual rules: reading a page of rules, storing a list of them,
 * and executing one rule by id to get a list of strings back. The @DataSource annotation pairs a
 * Realm-backed local implementation with an API-backed remote one, and each method may throw
 * VideoGoNetSDKException.
 */
package com.videogo.data.intelligent

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.oblatix.dranevo.compiler.annotations.MethodType
import com.videogo.data.intelligent.impl.IntelligentRealmDataSource
import com.videogo.data.intelligent.impl.IntelligentRemoteDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse
import com.videogo.model.v3.intelligent.ManualRulePage

@DataSource(local = IntelligentRealmDataSource::class, remote = IntelligentRemoteDataSource::class)
interface IntelligentDataSource {

    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getManualRulePageList(page: Int, pageSize: Int): ManualRulePageResponse?

    @Method(MethodType.WRITE)
    @Throws(VideoGoNetSDKException::class)
    fun saveManualRulePageList(manualRulePageList: List<ManualRulePage>?)

    /**
     * 执行业务级规则
     */
    @Method(MethodType.WRITE)
    @Throws(VideoGoNetSDKException::class)
    fun executeManualRule(ruleId: String): List<String>?
}
