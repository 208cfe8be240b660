/*
 * Push client contract, exposed through ARouter as a provider: it is initialized with options and
 * a listener, switched on or off, and parses click intents.
 */
package com.videogo.push

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

interface IIotPushClient : IProvider {
    fun init(
        context: Context,
        options: IIotPushOptions,
        iotMsgReceiverListener: IotMsgReceiverListener
    )

    val registerTokenJson: String

    fun turnOnPush()

    fun turnOffPush()

    fun parseIntentFromClick(intent: Intent): IotPushReceiverInfo?
}
