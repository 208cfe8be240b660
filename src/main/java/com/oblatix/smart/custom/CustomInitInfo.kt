package com.oblatix.smart.custom

/**
 * 定制域名信息
 */
class CustomInitInfo {

    /**
     * 定制域名
     */
    var domain: String = ""
}
