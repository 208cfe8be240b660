/*
 * Loads OEM package information from the server through an OEMApi service built from the V3
 * Retrofit factory.
 */
package com.videogo.data.oem.impl

import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.compiler.annotations.Unimplemented
import com.oblatix.smart.custom.CustomConfigEnum
import com.oblatix.smart.custom.CustomManager
import com.videogo.data.oem.OEMPackageDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.OEMApi
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.OEMPackageInfo
import com.videogo.util.Config

class OEMPackageRemoteDataSource(repository: BaseRepository) : BaseDataSource(repository), OEMPackageDataSource {


    /**
     * Nullable, so the call below yields null when it is unset.
     */
    var mOEMApi: OEMApi? = RetrofitFactory.createV3().create(OEMApi::class.java)

    @Throws(VideoGoNetSDKException::class)
    override fun getOEMPackageInfo(): OEMPackageInfo? {
        // The request carries the package id configured under CustomConfigEnum.PACKAGE_ID and the
        // Config.IS_INTL flag; only the response's data field is returned, and the result is null
        // if any step is null.
        return mOEMApi?.getOEMPackageInfo(CustomManager.get(CustomConfigEnum.PACKAGE_ID), Config.IS_INTL)?.execute()?.data
    }

    @Unimplemented
    override fun saveOEMPackageInfo(oemPackageInfo: OEMPackageInfo?) {
        TODO("Not yet implemented")
    }
}
