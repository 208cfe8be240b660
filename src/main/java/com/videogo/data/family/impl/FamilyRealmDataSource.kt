/*
 * Caches the user's families in a Realm database and keeps a single "current family" flag and a
 * stable list order across refreshes. saveFamilyList replaces the whole table with a fresh list.
 * updateFamilyVo and deleteFamilyVo change single rows. The readers return rows by id, by index
 * order, or by the currentFamily flag. getCurrentFamilyVo and saveFamilyList call back through
 * FamilyRepository's local path, so they depend on the methods in this same class.
 */
package com.videogo.data.family.impl

import android.text.TextUtils
import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.DbDataSource
import com.oblatix.dranevo.db.BaseDao
import com.oblatix.dranevo.db.DbSession
import com.oblatix.dranevo.db.Query
import com.oblatix.dranevo.db.RealmSession
import com.videogo.data.db.RealmManager
import com.videogo.data.family.FamilyDataSource
import com.videogo.data.family.FamilyRepository
import com.videogo.model.v3.family.FamilyVo
import com.videogo.model.v3.family.FamilyVoDao
import com.videogo.util.LocalInfo

class FamilyRealmDataSource(repository: BaseRepository) :
    DbDataSource(repository), FamilyDataSource {
    override fun newSession(): DbSession {
        return RealmSession(RealmManager.getRealmName(false))
    }

    override fun saveFamilyList(familyList: List<FamilyVo>?) {
        // The current family is read before the table is cleared, because the incoming list does
        // not carry the flag. For example, if the current id is 7 and the new list holds id 7,
        // that entry gets currentFamily = true again.
        executeTransaction({ session ->
            //保存前 先取出当前家庭  保证更新后当前家庭标记不丢失
            val currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local()

            //用户信息
            val info: LocalInfo = LocalInfo.getInstance()
            val userId: String = info.getUserID()

            familyList?.forEach {
                if (currentFamilyVo != null && currentFamilyVo.id == it.id) {
                    it.currentFamily = true
                }
                // owner is true only when creator matches the stored user ID. TextUtils.equals
                // also counts two nulls as equal.
                it.owner = TextUtils.equals(it.creator, userId)
            }
            val familyVoDao = FamilyVoDao(session)
            // Existing rows are removed before the insert, so families missing from the new list
            // do not survive.
            familyVoDao.truncate()
            familyVoDao.delete(familyVoDao.select())
            familyVoDao.insertOrUpdate(familyList)
        })
    }

    override fun updateFamilyVo(familyVo: FamilyVo?) {
        executeTransaction({ session ->
            familyVo?.let {
                val familyVoDao = FamilyVoDao(session)
                //获取表中已存在的家庭信息
                val familyVoInDb =
                    familyVoDao.selectOne(Query().equalTo("id", familyVo.id))
                //缓存当前家庭列表长度 设定新增家庭的index 保证家庭列表排序
                val size = familyVoDao.select()?.size
                // An existing row keeps its index. A new family goes last: with 3 rows stored it
                // gets index 3, and it gets 0 if select returns null.
                if (familyVoInDb != null) {
                    familyVo.index = familyVoInDb.index
                } else  familyVo.index = size ?: 0
                familyVoDao.insertOrUpdate(familyVo)
            }
        })
    }

    override fun deleteFamilyVo(familyVo: FamilyVo?) {
        executeTransaction({ session ->
            familyVo?.let {
                val familyVoDao = FamilyVoDao(session)
                val toBeRemovedFamilyVo =
                    familyVoDao.selectOne(Query().equalTo("id", familyVo.id))
                // Deletes the stored row with the same id, not the passed object itself.
                familyVoDao.delete(toBeRemovedFamilyVo)
            }
        })
    }

    override fun getFamilyVoById(familyId: Long): FamilyVo? =
        execute({ session ->
            val familyVoDao = FamilyVoDao(session)
            familyVoDao.selectOne(Query().equalTo("id", familyId))
        })

    override fun getFamilyList(): List<FamilyVo>? =
        execute({ session ->
            val familyVoDao = FamilyVoDao(session)
            // Ordered by the index values set by the remote fetch and by updateFamilyVo.
            familyVoDao.select(Query().sort("index", true))
        })

    override fun getCurrentFamilyVo(): FamilyVo? =
        execute({ session ->
            val familyVoDao: BaseDao<FamilyVo, Long> = FamilyVoDao(session)
            val familyVo =
                familyVoDao.selectOne(
                    Query().equalTo("currentFamily", true)
                )
            // If no row is flagged, the first family in index order becomes current. It is written
            // back through updateFamilyVo, which keeps its existing index. An empty list yields
            // null.
            if (familyVo == null) {
                val list = FamilyRepository.getFamilyList().local()
                if (!list.isNullOrEmpty()) {
                    list[0].also {
                        it.currentFamily = true
                        FamilyRepository.updateFamilyVo(it).local()
                    }
                } else null
            } else familyVo
        })

    override fun setCurrentFamilyVo(familyVo: FamilyVo?) {
        executeTransaction({ session ->
            familyVo?.let {
                val familyVoDao: BaseDao<FamilyVo, Long> = FamilyVoDao(session)
                val currentFamily =
                    familyVoDao.selectOne(
                        Query().equalTo("currentFamily", true)
                    )
                // The old flag is cleared first so that only one row stays flagged. familyVo is
                // then stored exactly as passed; this method does not set its currentFamily flag.
                currentFamily?.let {
                    it.currentFamily = false
                    familyVoDao.insertOrUpdate(it)
                }
                familyVoDao.insertOrUpdate(it)
            }
        })
    }
}
