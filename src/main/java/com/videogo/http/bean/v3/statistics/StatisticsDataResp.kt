/*
 * Response carrying one StatisticsInfo for the posted list of series.
 */
package com.videogo.http.bean.v3.statistics

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.statistics.StatisticsInfo

class StatisticsDataResp : BaseRespV3() {
    var data: StatisticsInfo? = null
}
