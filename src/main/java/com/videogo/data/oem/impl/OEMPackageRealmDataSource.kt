/*
 * Keeps OEM package information in the local Realm database through OEMPackageInfoDao, reading a
 * single record and writing one when given.
 */
package com.videogo.data.oem.impl

import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.DbDataSource
import com.oblatix.dranevo.db.DbSession
import com.oblatix.dranevo.db.RealmSession
import com.videogo.data.db.RealmManager
import com.videogo.data.oem.OEMPackageDataSource
import com.videogo.model.v3.OEMPackageInfo
import com.videogo.model.v3.OEMPackageInfoDao

class OEMPackageRealmDataSource(repository: BaseRepository) : DbDataSource(repository), OEMPackageDataSource {


    override fun getOEMPackageInfo(): OEMPackageInfo? {
        // The read runs inside executeTransaction, and its untyped result is cast to
        // OEMPackageInfo?, which throws ClassCastException on any other type.
        return executeTransaction { dbSession ->
            OEMPackageInfoDao(dbSession).selectOne()
        } as OEMPackageInfo?
    }

    override fun saveOEMPackageInfo(oemPackageInfo: OEMPackageInfo?) {
        // A null argument opens no transaction, so any stored record stays untouched.
        oemPackageInfo?.let {
            executeTransaction { dbSession ->
                OEMPackageInfoDao(dbSession).insertOrUpdate(oemPackageInfo)
            }
        }
    }

    override fun newSession(): DbSession {
        return RealmSession(RealmManager.getRealmName(false))
    }
}
