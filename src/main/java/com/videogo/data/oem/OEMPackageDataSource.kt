/*
 * Declares the contract for OEM package information, with one read that may throw
 * VideoGoNetSDKException and one write; the @DataSource annotation pairs a Realm-backed local
 * implementation with an API-backed remote one.
 */
package com.videogo.data.oem

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.oblatix.dranevo.compiler.annotations.MethodType
import com.videogo.data.oem.impl.OEMPackageRealmDataSource
import com.videogo.data.oem.impl.OEMPackageRemoteDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.OEMPackageInfo

@DataSource(local = OEMPackageRealmDataSource::class, remote = OEMPackageRemoteDataSource::class)
interface OEMPackageDataSource {

    @Method
    @Throws(VideoGoNetSDKException::class)
    fun getOEMPackageInfo(): OEMPackageInfo?

    @Method(MethodType.WRITE)
    fun saveOEMPackageInfo(oemPackageInfo: OEMPackageInfo?)

}
