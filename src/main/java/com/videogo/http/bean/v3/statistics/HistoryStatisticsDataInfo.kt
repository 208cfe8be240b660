/*
 * One history point: a recordTime Long and a Float value, both defaulting to zero.
 */
package com.videogo.http.bean.v3.statistics

class HistoryStatisticsDataInfo {
    var recordTime: Long? = 0
    var value: Float? = 0f
}
