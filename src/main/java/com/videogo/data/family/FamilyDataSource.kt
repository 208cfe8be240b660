/*
 * Declares the family-data operations: saving, updating, deleting and looking up family records,
 * fetching the signed-in user's family list, and reading or setting which family is current. The
 * @DataSource annotation pairs a Realm-backed local implementation with a remote one that only
 * really implements the family-list fetch.
 */
package com.videogo.data.family

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.oblatix.dranevo.compiler.annotations.MethodType
import com.videogo.data.family.impl.FamilyRealmDataSource
import com.videogo.data.family.impl.FamilyRemoteDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.family.FamilyVo
import kotlin.Throws

/**
 * The local class stores every operation, while the remote class fills in only getFamilyList and
 * leaves the rest as empty stubs.
 */
@DataSource(
    local = FamilyRealmDataSource::class,
    remote = FamilyRemoteDataSource::class,
)
interface FamilyDataSource {

    @Method(MethodType.WRITE)
    fun saveFamilyList(familyList: List<FamilyVo>?)

    @Method
    fun updateFamilyVo(familyVo: FamilyVo?)

    @Method
    fun deleteFamilyVo(familyVo: FamilyVo?)

    @Method
    fun getFamilyVoById(familyId: Long): FamilyVo?

    //  获取登录用户下的家庭列表
    @Method
    @Throws(VideoGoNetSDKException::class)
    fun getFamilyList(): List<FamilyVo>?

    @Method
    fun getCurrentFamilyVo(): FamilyVo?

    @Method(MethodType.WRITE)
    fun setCurrentFamilyVo(familyVo: FamilyVo?)
}
