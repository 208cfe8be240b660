/*
 * Holds a result's data together with a code and a description. parseException fills the code and
 * description from an SDK exception.
 */
package com.videogo.user.common

import com.videogo.exception.VideoGoNetSDKException

//资源的定义，就是数据以及一个额外的表现层逻辑状态
class HttpRequestResult<T>() {

    var data: T? = null

    var code: Int = -333
    var desc: String? = ""

    fun parseException(e: VideoGoNetSDKException) {
        code = (e.errorCode)
        desc = e.resultDes
    }
}
