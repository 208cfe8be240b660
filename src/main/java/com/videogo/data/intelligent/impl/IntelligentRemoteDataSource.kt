/*
 * Fetches manual-rule pages and runs manual rules over the network through an IntelligentApi
 * service created from the V3 Retrofit factory.
 */
package com.videogo.data.intelligent.impl

import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.compiler.annotations.Unimplemented
import com.videogo.data.intelligent.IntelligentDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.IntelligentApi
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.intelligent.ManualRulePage

class IntelligentRemoteDataSource(repository: BaseRepository?) : BaseDataSource(repository), IntelligentDataSource {

    /**
     * Created once per instance; because it is nullable, each call below goes through safe calls
     * and returns null when it is unset.
     */
    var mIntelligentApi: IntelligentApi? = RetrofitFactory.createV3().create(IntelligentApi::class.java)

    @Throws(VideoGoNetSDKException::class)
    override fun getManualRulePageList(page: Int, pageSize: Int): ManualRulePageResponse? {
        // page and pageSize pass to the API unchanged, and the response object is returned as is.
        return mIntelligentApi?.getManualRulePageList(page, pageSize)?.execute()
    }

    @Unimplemented
    @Throws(VideoGoNetSDKException::class)
    override fun saveManualRulePageList(manualRulePageList: List<ManualRulePage>?) {
    }

    @Throws(VideoGoNetSDKException::class)
    override fun executeManualRule(ruleId: String): List<String>? {
        // Only devNames of the response is kept; the result is null if the API, the response or
        // that field is null.
        return mIntelligentApi?.executeManualRule(ruleId)?.execute()?.devNames
    }
}
