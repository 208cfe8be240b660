/*
 * Response with the alarm message total, null until the response sets it.
 */
package com.videogo.http.bean.v3.statistics

import com.videogo.http.bean.v3.BaseRespV3

class StatisticsEventTotalResp : BaseRespV3() {
    var total: Int? = null
}
