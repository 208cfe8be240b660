/*
 * Single entry point that holds one EzPushCore and forwards push on/off, token and click-parsing
 * calls to it. init must run first: until then every call does nothing, the token comes back as an
 * empty string and click parsing yields null.
 */
package com.oblatix.ezpush.intl

import android.content.Context
import android.content.Intent

import com.oblatix.ezpush.intl.core.EzPushCore
import com.oblatix.ezpush.intl.core.IPushOptions
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo

object EzPushIntl {

    private var ezPushCore: EzPushCore? = null

    fun init(context: Context, iPushOptions: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        ezPushCore = EzPushCore()
        ezPushCore!!.init(context, iPushOptions, ezMsgReceiverListener)
    }

    fun turnOnPush() {
        ezPushCore?.turnOnPush()
    }

    fun turnOffPush() {
        ezPushCore?.turnOffPush()
    }

    fun getRegisterTokenJson() :String {
        return ezPushCore?.getRegisterTokenJson()?: ""
    }

    fun parseIntentFromClick(intent: Intent):EzPushReceiverInfo? {
        return ezPushCore?.parseIntentFromClick(intent)
    }

}
