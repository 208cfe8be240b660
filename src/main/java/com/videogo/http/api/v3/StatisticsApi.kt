/*
 * Declares the Retrofit endpoints for log location records and for device and alarm statistics.
 * Every call returns an OblatixCall around a BaseRespV3 subtype. Current and history data are
 * posted as JSON DeviceStatisticsReq bodies. The alarm counters are GET requests whose parameters
 * are all nullable, and Retrofit leaves a query parameter out when its value is null, so callers
 * can skip filters such as localIndex. The total, times and byModulus counters take the same
 * filters, except that times also takes a result type.
 */
package com.videogo.http.api.v3

import com.videogo.http.bean.device.QueryLocateResp
import com.videogo.http.bean.device.UpdateLocateReq
import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.http.bean.v3.statistics.DeviceStatisticsReq
import com.videogo.http.bean.v3.statistics.HistoryStatisticsDataResp
import com.videogo.http.bean.v3.statistics.StatisticsDataResp
import com.videogo.http.bean.v3.statistics.StatisticsEventTimesResp
import com.videogo.http.bean.v3.statistics.StatisticsEventTotalByModulusResp
import com.videogo.http.bean.v3.statistics.StatisticsEventTotalResp
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface StatisticsApi {

    /**
     * Fetches log entries of the given comma-free or joined types between start and end. The
     * results are paged through scrollId, offset and limit, which are passed to the server
     * unchanged.
     */
    @GET("v3/common/logs/v1/types")
    fun getLocateData(
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("types") types: String,
        @Query("scrollId") scrollId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): OblatixCall<QueryLocateResp>

    /**
     * Updates a user log entry. The whole UpdateLocateReq is sent as the PUT body.
     */
    @PUT("v3/common/logs/v1/userlog")
    fun updateLocateData(
        @Body req: UpdateLocateReq
    ): OblatixCall<BaseRespV3>

    /**
     * Posts the whole list in one request, one DeviceStatisticsReq per series. The list is
     * serialized as a JSON array, as the Content-Type header declares. The answer is a single
     * StatisticsInfo rather than one result per list entry.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/statistics/data")
    fun getStatisticsData(
        @Body deviceStatisticsReqList: List<DeviceStatisticsReq>
    ): OblatixCall<StatisticsDataResp>

    /**
     * Posts one series description and gets back a list of recordTime and value points over its
     * time range.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/statistics/historyData")
    fun getHistoryStatisticsData(
        @Body deviceStatisticsReq: DeviceStatisticsReq
    ): OblatixCall<HistoryStatisticsDataResp>

    /**
     * 任意报警消息总数统计
     *
     * @deviceSerial    设备序列号
     * @param localIndex     设备通道
     * @param domainId       报警平台类型（0所有、1国外、2国内）
     * @param identifiter    报警消息类型（为0时，则返回所有标识符的统计量。传多个标识符时，“,”作分隔。暂只支持：1003动体检测报警、1007人体探测报警、7008声音探测报警、1019人形超脸识别事件(移动侦测报警)）
     * @param startTime      所需获取统计数的开始时间，值为当日的日期（yyyy-MM-dd）
     * @param endTime        所需获取统计数的结束时间，值为当日的日期（yyyy-MM-dd），且得和开始时间相同或晚于开始时间
     */
    @GET("v3/statistics/event/total")
    fun getStatisticsEventTotal(
        @Query("deviceSerial") deviceSerial: String?,
        @Query("localIndex") localIndex: Int?,
        @Query("domainId") domainId: String?,
        @Query("identifiter") identifiter: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?
    ): OblatixCall<StatisticsEventTotalResp>

    /**
     * 报警推送次数统计
     *
     * @deviceSerial    设备序列号
     * @param localIndex     设备通道
     * @param domainId       报警平台类型（0所有、1国外、2国内）
     * @param identifiter    报警消息类型（为0时，则返回所有标识符的统计量。传多个标识符时，“,”作分隔。暂只支持：1003动体检测报警、1007人体探测报警、7008声音探测报警、1019人形超脸识别事件(移动侦测报警)）
     * @param type           统计报警推送消息的（1 成功、2 失败、3 未发送）次数
     * @param startTime      所需获取统计数的开始时间，值为当日的日期（yyyy-MM-dd）
     * @param endTime        所需获取统计数的结束时间，值为当日的日期（yyyy-MM-dd），且得和开始时间相同或晚于开始时间
     */
    @GET("v3/statistics/event/times")
    fun getStatisticsEventTimes(
        @Query("deviceSerial") deviceSerial: String?,
        @Query("localIndex") localIndex: Int?,
        @Query("domainId") domainId: String?,
        @Query("identifiter") identifiter: String?,
        @Query("type") type: Int?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?
    ): OblatixCall<StatisticsEventTimesResp>

    /**
     * Takes the same filters as getStatisticsEventTotal but hits the byModulus path. The count
     * comes back in the sum field, not in total.
     */
    @GET("v3/statistics/event/total/byModulus")
    fun getStatisticsEventTotalByModulus(
        @Query("deviceSerial") deviceSerial: String?,
        @Query("localIndex") localIndex: Int?,
        @Query("domainId") domainId: String?,
        @Query("identifiter") identifiter: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?
    ): OblatixCall<StatisticsEventTotalByModulusResp>

}
