/*
 * Response wrapping the list of history points returned for a historyData request.
 */
package com.videogo.http.bean.v3.statistics

import com.videogo.http.bean.v3.BaseRespV3

class HistoryStatisticsDataResp : BaseRespV3() {
    var data: List<HistoryStatisticsDataInfo>? = null
}
