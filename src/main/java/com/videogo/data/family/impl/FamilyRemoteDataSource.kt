/*
 * Fetches the family list from the v3 HTTP API, gives each family its position as index, and
 * writes the result into the local cache through FamilyRepository. All other operations are stubs
 * that do nothing or return null.
 */
package com.videogo.data.family.impl

import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.compiler.annotations.Unimplemented
import com.videogo.data.family.FamilyDataSource
import com.videogo.data.family.FamilyRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.FamilyApi
import com.videogo.http.bean.v3.family.FamilyListResp
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.family.FamilyVo
import kotlin.Throws

class FamilyRemoteDataSource(repository: BaseRepository) :
    BaseDataSource(repository), FamilyDataSource {

    /**
     * One Retrofit API proxy is built for each instance when it is constructed.
     */
    @JvmField
    val mApi: FamilyApi = RetrofitFactory.createV3().create(FamilyApi::class.java)

    @Unimplemented
    override fun saveFamilyList(familyList: List<FamilyVo>?) {}

    @Unimplemented
    override fun updateFamilyVo(familyVo: FamilyVo?) {}

    @Unimplemented
    override fun deleteFamilyVo(familyVo: FamilyVo?) {}

    @Unimplemented
    override fun getFamilyVoById(familyId: Long): FamilyVo? = null

    @Throws(VideoGoNetSDKException::class)
    override fun getFamilyList(): List<FamilyVo>? {
        // This is a synchronous call on the current thread.
        val familyListResp: FamilyListResp? = mApi.getFamilyList().execute()
        val familyList: List<FamilyVo>? =
            if (familyListResp == null) ArrayList() else familyListResp.familyList
        // The server order is stored as index, so that the local getFamilyList returns the
        // families in the same order.
        familyList?.mapIndexed { index, familyVo ->
            familyVo.index = index
        }
        FamilyRepository.saveFamilyList(familyList).local()
        return familyList
    }

    @Unimplemented
    override fun getCurrentFamilyVo(): FamilyVo? = null

    @Unimplemented
    override fun setCurrentFamilyVo(familyVo: FamilyVo?) {}

}
