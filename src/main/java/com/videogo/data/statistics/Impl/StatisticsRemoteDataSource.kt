/*
 * Uploads the current user's location and reads location logs and device statistics through the v3
 * StatisticsApi. Each method builds the request arguments, runs the call with execute() and
 * returns one field of the reply, or the whole reply for history data. Every call goes through a
 * safe call on the nullable statisticsApi. If that field is null, the reads return null and the
 * location update does nothing.
 */
package com.videogo.data.statistics.Impl

import android.text.TextUtils
import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.videogo.data.statistics.StatisticsDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.StatisticsApi
import com.videogo.http.bean.device.UpdateLocateReq
import com.videogo.http.bean.v3.statistics.DeviceStatisticsReq
import com.videogo.http.bean.v3.statistics.HistoryStatisticsDataResp
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.device.UserOperateLog
import com.videogo.model.v3.statistics.StatisticsInfo
import com.videogo.util.LocalInfo
import java.text.SimpleDateFormat
import java.util.Locale

class StatisticsRemoteDataSource(repository: BaseRepository?) : BaseDataSource(repository),
    StatisticsDataSource {

    /**
     * Public and mutable, so another object can replace it. Setting it to null turns every method
     * into a no-op that returns null.
     */
    var statisticsApi: StatisticsApi? =
        RetrofitFactory.createV3().create(StatisticsApi::class.java)

    @Throws(VideoGoNetSDKException::class)
    override fun updateLocateData(longitude: String, latitude: String, address: String) {
        // The operator fields come from the LocalInfo singleton, so they describe whoever is
        // logged in when this runs.
        val req = UpdateLocateReq()
        val userInfo = LocalInfo.getInstance().globalUserName
        req.opUserId = LocalInfo.getInstance().userID
        // Fall back to the user id when no user name is set
        req.opName = if (TextUtils.isEmpty(userInfo)) req.opUserId else userInfo

        // Address and coordinates go in the nested ext object, passed through as the caller's
        // strings without any parsing.
        val updateLocateExt = UpdateLocateReq.UpdateLocateExt()
        updateLocateExt.address = address
        updateLocateExt.longitude = longitude
        updateLocateExt.latitude = latitude
        req.ext = updateLocateExt

        // The reply is not read and nothing is returned.
        statisticsApi?.updateLocateData(req)?.execute()
    }

    override fun getLocateData(
        startTime: Long,
        endTime: Long,
        limit: Int,
        offset: Int
    ): MutableList<UserOperateLog>? {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone, so day boundaries follow that zone. For example,
        // startTime 0L formats as "1970-01-01" in UTC but "1969-12-31" in any zone west of UTC.
        val sf = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        // DateFormat.format accepts a Long and treats it as epoch milliseconds. Only the day is
        // sent, so the time of day in startTime and endTime is dropped.
        val start: String = sf.format(startTime)
        val end: String = sf.format(endTime)
        // Besides the fixed "position" and 1, offset is passed before limit, which is the reverse
        // of this method's own parameter order. For example, limit 20 with offset 40 goes out as
        // 40, 20.
        val response = statisticsApi?.getLocateData(
            start,
            end,
            "position",
            1,
            offset,
            limit
        )?.execute()

        // Returns null, not an empty list, when the API or the logs field is missing.
        return response?.logs
    }

    @Throws(VideoGoNetSDKException::class)
    override fun getHistoryStatisticsData(deviceStatisticsReq: DeviceStatisticsReq): HistoryStatisticsDataResp? {
        // Unlike the other reads, this returns the whole response object.
        return statisticsApi?.getHistoryStatisticsData(deviceStatisticsReq)?.execute()
    }

    override fun getStatisticsData(deviceStatisticsReqList: MutableList<DeviceStatisticsReq>): StatisticsInfo? {
        // The whole request list goes out in a single call, and only the reply's data field comes
        // back.
        return statisticsApi?.getStatisticsData(deviceStatisticsReqList)?.execute()?.data
    }

    @Throws(VideoGoNetSDKException::class)
    override fun getStatisticsEventTimes(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        type: Int?,
        startTime: String?,
        endTime: String?
    ): Int? {
        // Every argument, including nulls, is forwarded in the same order, and only the times
        // field is kept.
        return statisticsApi?.getStatisticsEventTimes(
            deviceSerial, localIndex, domainId, identifiter, type, startTime, endTime
        )?.execute()?.times
    }

    @Throws(VideoGoNetSDKException::class)
    override fun getStatisticsEventTotal(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        startTime: String?,
        endTime: String?
    ): Int? {
        // Same forwarding as the event-times call, without type, and only the total field is
        // returned.
        return statisticsApi?.getStatisticsEventTotal(
            deviceSerial, localIndex, domainId, identifiter, startTime, endTime
        )?.execute()?.total
    }

    @Throws(VideoGoNetSDKException::class)
    override fun getStatisticsEventTotalByModulus(
        deviceSerial: String?,
        localIndex: Int?,
        domainId: String?,
        identifiter: String?,
        startTime: String?,
        endTime: String?
    ): Int? {
        // Same arguments as the total call, but the result is read from the sum field.
        return statisticsApi?.getStatisticsEventTotalByModulus(
            deviceSerial, localIndex, domainId, identifiter, startTime, endTime
        )?.execute()?.sum
    }
}
