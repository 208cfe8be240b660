/*
 * Request setting push options for comma-joined device serials; type selects which setting.
 */
package com.videogo.http.bean.v3.push

class SetDevicePushInfoReq {
    var devices//多个设备的序列号用逗号拼接
            : String? = ""
    var type//推送消息类型：1-免打扰时间段，2-消息推送类型
            : Int? = -1
    var enableNoDisturb: Boolean? = false
}
