/*
 * Push settings response: a do-not-disturb flag and disabled types, plus per-device boolean maps.
 * nodisturb defaults to -1.
 */
package com.videogo.http.bean.v3.push

import com.videogo.http.bean.v3.BaseRespV3

class DevicePushInfoResp : BaseRespV3() {
    var msgType: DevicePushMsgType? = null
    var deviceData: List<Map<String, Boolean>>? = null

    class DevicePushMsgType {
        var nodisturb: Int? = -1
        var disabledTypes: List<Int>? = null
    }
}
