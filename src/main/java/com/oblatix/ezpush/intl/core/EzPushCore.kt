/*
 * EzPushCore is a thin facade. init stores the options and listener and builds a PushClientManager
 * from them, and each other method hands its work to that manager. init must be called first,
 * because reading the lateinit fields earlier throws UninitializedPropertyAccessException.
 */
package com.oblatix.ezpush.intl.core

import android.content.Context
import android.content.Intent
import com.oblatix.ezpush.intl.client.PushClientManager
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo

/**
 * 消息推送核心类
 * 1. 负责各client初始化，亲求依赖获取等
 * 2. 根据推送方式选择相对应推送方式进行推送或声明周期管理
 * 3. 服务向app层级提供的接口
 */
class EzPushCore {

    lateinit var iPushOptions: IPushOptions
    lateinit var ezMsgReceiverListener: EzMsgReceiverListener
    lateinit var pushClientManager: PushClientManager

    /**
     * 初始化
     */
    fun init(context: Context, iPushOptions: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        this.iPushOptions = iPushOptions
        this.ezMsgReceiverListener = ezMsgReceiverListener
        // Calling init again replaces the manager, and this code does not turn off the previous
        // one.
        pushClientManager = PushClientManager(context, iPushOptions, ezMsgReceiverListener)
    }

    /**
     * 开启推送
     */
    fun turnOnPush() {
        pushClientManager.turnOnPush()
    }

    /**
     * 关闭推送
     */
    fun turnOffPush() {
        pushClientManager.turnOffPush()
    }

    /**
     * 解析推送点击后的intent
     * @param intent 推送intent
     */
    fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        return pushClientManager.parseIntentFromClick(intent)
    }

    /**
     * 获取token的json字符串
     */
    fun getRegisterTokenJson(): String {
        return pushClientManager.getRegisterTokenJson()
    }
}
