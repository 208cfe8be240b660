/*
 * Response with the byModulus alarm total in sum, null until set.
 */
package com.videogo.http.bean.v3.statistics

import com.videogo.http.bean.v3.BaseRespV3

class StatisticsEventTotalByModulusResp : BaseRespV3() {
    var sum: Int? = null
}
