/*
 * Retrofit interface that fetches client package info, sending the package id and international
 * flag as request headers.
 */
package com.videogo.http.api

import com.videogo.http.bean.v3.OEMPackageInfoResp
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * @Description: 获取OEM包信息Api
 */
interface OEMApi {
    @GET("api/iot/support/v1/client/info")
    fun getOEMPackageInfo (@Header("packageId") packageId: String, @Header("isInternational") isInternational : Boolean): OblatixCall<OEMPackageInfoResp>
}
