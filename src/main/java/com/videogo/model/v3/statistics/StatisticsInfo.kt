/*
 * Holds chart data: x-axis labels and y-axis series, each series a legend name with untyped data.
 */
package com.videogo.model.v3.statistics

class StatisticsInfo {

    var yaxis: List<Y_axis>? = null
    var xaxis: List<String>? = null

    class Y_axis {
        var data: List<*>? = null
        var legendName: String? = ""
    }
}
