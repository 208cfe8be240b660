/*
 * Reports a device search: its start, a failure message, each found ip and port, and the collected
 * list.
 */
package com.oblatix.rhythm.callback

interface OnSearchCallback {
    /**
     * 搜索开始
     */
    fun onStart()

    /**
     * 搜索失败
     */
    fun onError(msg: String)

    /**
     * 搜索到设备
     */
    fun onFound(ip: String, port: Int)

    /**
     * 搜索结束
     */
    fun onFinished(ipPort: MutableList<String>)
}
