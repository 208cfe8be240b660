package com.oblatix.ezpush.intl.receiver

/**
 * 消息接收监听器
 * onEzPushReceiver 消息内容
 * onEventReceiver 回调事件
 * onLogReceiver 日志回调
 */
interface EzMsgReceiverListener {

    /**
     * 消息回调
     * @param ezPushReceiverInfo
     */
    fun onEzPushReceiver(ezPushReceiverInfo: EzPushReceiverInfo)

    /**
     * 状态回调
     * @param status 状态码
     */
    fun onEventReceiver(status: Int)

    /**
     * 日志回调
     * @param log 日志
     */
    fun onLogReceiver(log: String)
}
