/*
 * Stores and reads serial-to-family records in a Realm database, running each operation through
 * executeTransaction on a session created by newSession. Saving builds a record with a combined
 * key made from serial and family id and upserts it through the DAO. Lookup queries by the
 * deviceSerial field alone and returns the matching record or null.
 */
package com.videogo.data.device.impl

import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.DbDataSource
import com.oblatix.dranevo.db.DbSession
import com.oblatix.dranevo.db.RealmSession
import com.oblatix.dranevo.db.Query
import com.videogo.data.db.RealmManager
import com.videogo.data.device.FamilyIdDeviceSerialDataSource
import com.videogo.model.v3.device.FamilyIdDeviceSerial
import com.videogo.model.v3.device.FamilyIdDeviceSerialDao

class FamilyIdDeviceSerialRealmDataSource(repository: BaseRepository) :
    DbDataSource(repository),
    FamilyIdDeviceSerialDataSource {
    /**
     * Each session opens the Realm whose name RealmManager returns for the false argument.
     */
    override fun newSession(): DbSession = RealmSession(RealmManager.getRealmName(false))

    override fun saveFamilyIdDeviceSerialInfo(deviceSerial: String?, familyId: Long?) {
        executeTransaction(object : DbDataSource.DbProcess<Unit> {
            override fun process(session: DbSession) {
                val familyIdDeviceSerial = FamilyIdDeviceSerial().apply {
                    // Combined key via string template, e.g. serial "ABC123" and family 42 give
                    // "ABC123-42"; a null value is rendered as the text "null", e.g.
                    // "ABC123-null".
                    this.familyIdDeviceSerialInfo = "$deviceSerial-$familyId"
                    this.familyId = familyId
                    this.deviceSerial = deviceSerial
                }
                val familyIdDeviceSerialDao = FamilyIdDeviceSerialDao(session)
                // Upsert, so saving the same record again updates it instead of failing.
                familyIdDeviceSerialDao.insertOrUpdate(familyIdDeviceSerial)
            }
        })
    }

    override fun getFamilyIdDeviceSerialInfo(deviceSerial: String): FamilyIdDeviceSerial? {
        return executeTransaction(object : DbDataSource.DbProcess<FamilyIdDeviceSerial> {
            override fun process(session: DbSession): FamilyIdDeviceSerial? {
                val familyIdDeviceSerialDao = FamilyIdDeviceSerialDao(session)
                // Filters on serial only; the family id is not part of the lookup.
                return familyIdDeviceSerialDao.selectOne(Query().equalTo("deviceSerial", deviceSerial))
            }
        })
    }
}
