/*
 * Serves manual-rule pages from the local Realm database and stores them through
 * ManualRulePageDao; rule execution has no local behaviour.
 */
package com.videogo.data.intelligent.impl

import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.DbDataSource
import com.oblatix.dranevo.compiler.annotations.Unimplemented
import com.oblatix.dranevo.db.DbSession
import com.oblatix.dranevo.db.Query
import com.oblatix.dranevo.db.RealmSession
import com.videogo.data.db.RealmManager
import com.videogo.data.intelligent.IntelligentDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse
import com.videogo.model.v3.intelligent.ManualRulePage
import com.videogo.model.v3.intelligent.ManualRulePageDao

class IntelligentRealmDataSource(repository: BaseRepository) : DbDataSource(repository), IntelligentDataSource {

    /**
     * Every session opened here targets the Realm named by RealmManager.getRealmName(false), the
     * same database the OEM package local source uses.
     */
    override fun newSession(): DbSession {
        return RealmSession(RealmManager.getRealmName(false))
    }

    /**
     * page and pageSize are ignored; the untyped result of execute is cast to a nullable list,
     * which throws ClassCastException if another type comes back.
     */
    override fun getManualRulePageList(page: Int, pageSize: Int): ManualRulePageResponse {
        return ManualRulePageResponse().apply {
            // 本地暂不支持分页，始终返回全部数据
            this.manualRulePages = execute { dbSession ->
                ManualRulePageDao(dbSession).select(Query())
            } as List<ManualRulePage>?
        }
    }

    override fun saveManualRulePageList(manualRulePageList: List<ManualRulePage>?) {
        // The whole list goes to insertOrUpdate inside a single transaction, while the read above
        // uses plain execute.
        executeTransaction {
            ManualRulePageDao(it).insertOrUpdate(manualRulePageList)
        }
    }

    @Unimplemented
    @Throws(VideoGoNetSDKException::class)
    override fun executeManualRule(ruleId: String): List<String>? {
        // Always null, so no device names come from the local side.
        return null
    }
}
