/*
 * Describes one statistics series: device, channel, identifier, time range, interval and
 * calculation method. It may carry denominator entries, each naming its own domain, identifier and
 * channel. A list of these is posted for current data, and a single one for history.
 */
package com.videogo.http.bean.v3.statistics

class DeviceStatisticsReq {
    var deviceSerial: String? = ""
    var localIndex: Int? = 0
    var domainId: String? = ""
    var identifiter: String? = ""
    var interval: Int? = 0
    var startTime: String? = ""
    var endTime: String? = ""
    var method: Int? = 0    //指计算方法 0 默认（当前时间段内max-min） 1 max 2 min 3 sum
    var legendName: String? = ""
    var denominator: List<Denominator>? = null
    var isRealTimeData: Int? = 0//当值为1时，interval为10 或者2

    class Denominator {
        var domainId: String? = ""
        var identifiter: String? = ""
        var localindex: Int? = 0
    }
}
