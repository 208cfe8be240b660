/*
 * Declares the statistics operations that callers use. The @DataSource annotation points them at
 * StatisticsRemoteDataSource as the remote implementation. Each of the seven methods carries
 * @Method(MethodType.READ) and declares VideoGoNetSDKException. Most of the results are nullable,
 * and the remote class returns null when its API object or the reply field it reads is missing.
 */
package com.videogo.data.statistics

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.oblatix.dranevo.compiler.annotations.MethodType
import com.videogo.data.statistics.Impl.StatisticsRemoteDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.statistics.DeviceStatisticsReq
import com.videogo.http.bean.v3.statistics.HistoryStatisticsDataResp
import com.videogo.model.v3.device.UserOperateLog
import com.videogo.model.v3.statistics.StatisticsInfo

/**
 * StatisticsRemoteDataSource implements every method below by forwarding the arguments to
 * StatisticsApi.
 */
@DataSource(remote = StatisticsRemoteDataSource::class)
interface StatisticsDataSource {

    /**
     * The three strings are sent unparsed. The implementation attaches the logged-in user's id,
     * and their name or, when that is empty, the id.
     */
    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun updateLocateData(longitude: String, latitude: String, address: String)

    /**
     * startTime and endTime are epoch milliseconds, which the implementation reduces to yyyy-MM-dd
     * days. limit and offset page through the returned logs.
     */
    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getLocateData(
        startTime: Long,
        endTime: Long,
        limit: Int,
        offset: Int
    ): MutableList<UserOperateLog>?

    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getHistoryStatisticsData(deviceStatisticsReq: DeviceStatisticsReq): HistoryStatisticsDataResp?

    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getStatisticsData(deviceStatisticsReqList: MutableList<DeviceStatisticsReq>): StatisticsInfo?

    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getStatisticsEventTimes(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        type: Int?,
        startTime: String?,
        endTime: String?
    ): Int?
    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getStatisticsEventTotal(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        startTime: String?,
        endTime: String?
    ): Int?
    @Method(MethodType.READ)
    @Throws(VideoGoNetSDKException::class)
    fun getStatisticsEventTotalByModulus(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        startTime: String?,
        endTime: String?
    ): Int?
}
