/*
 * Response with the alarm push count; times defaults to zero, not null.
 */
package com.videogo.http.bean.v3.statistics

import com.videogo.http.bean.v3.BaseRespV3

class StatisticsEventTimesResp : BaseRespV3() {
    var times: Int? = 0
}
