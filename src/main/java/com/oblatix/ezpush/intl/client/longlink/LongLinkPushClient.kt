/*
 * Bridges the EzLongLink singleton to the push client contract. initialize stores the options and
 * registers a callback that passes events, non-null log text and JSON data (parsed by Gson into
 * EzPushReceiverInfo) to the given listener. turnOnPush reads connection settings from the stored
 * options and starts the link, and turnOffPush stops it and tears it down. initialize must run
 * before turnOnPush. Click intents and tokens are not handled here and return null.
 */
package com.oblatix.ezpush.intl.client.longlink

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.oblatix.ezpush.intl.client.IPushClient
import com.oblatix.ezpush.intl.core.IPushOptions
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo
import com.oblatix.longlink.EzLongLink
import com.google.gson.Gson

class LongLinkPushClient : IPushClient {
    companion object {
        const val TAG = "EzPush_LongLinkClient"
    }

    /**
     * Set only by initialize, so turnOnPush called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iPushOptions: IPushOptions

    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        return null
    }

    override fun getToken(): String? {
        return null
    }

    override fun isSupport(context: Context): Boolean {
        return true
    }

    override fun initialize(context: Context, iPushOption: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        this.iPushOptions = iPushOption
        EzLongLink.getInstance().setEzLongLinkCallbackListener(object : EzLongLink.EzLongLinkCallbackListener {
            override fun eventCallback(eventCode: Int) {
                Log.d(TAG, "eventCallback : $eventCode")
                ezMsgReceiverListener.onEventReceiver(eventCode)
            }

            override fun logCallback(logMsg: String?) {
                Log.d(TAG, "logCallback : $logMsg")
                logMsg?.let { ezMsgReceiverListener.onLogReceiver(it) }
            }

            override fun dataCallback(dataMsg: String?) {
                Log.i(TAG, "dataCallback : $dataMsg")
                dataMsg?.let {
                    // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches
                    // it.
                    val receiverInfo = Gson().fromJson(it, EzPushReceiverInfo::class.java)
                    ezMsgReceiverListener.onEzPushReceiver(receiverInfo)
                }
            }
        })
    }

    override fun getType(): Int {
        return 99
    }

    override fun turnOnPush() {
        val serverAddress = iPushOptions.serverAddress
        val serverPort = iPushOptions.serverPort
        val configPath = iPushOptions.configPath
        val appType = iPushOptions.appType
        val phoneId = iPushOptions.phoneId
        val userId = iPushOptions.userId
        val ticket = iPushOptions.session
        // The log flag is inverted: isEnableLog true sends 0 as the last initliaze argument, and
        // false sends 1.
        val isClose = !iPushOptions.isEnableLog
        // If any required string is null or empty, the link is neither initialized nor started and
        // the call returns silently. serverPort is not checked, so 0 passes.
        if (TextUtils.isEmpty(serverAddress) || TextUtils.isEmpty(configPath) || TextUtils.isEmpty(appType)
            || TextUtils.isEmpty(phoneId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(ticket)) {
            return
        }
        EzLongLink.getInstance().initliaze(serverAddress, serverPort, configPath, appType, phoneId, userId, ticket, if (isClose) 1 else 0)
        EzLongLink.getInstance().start()
    }

    override fun turnOffPush() {
        // The link is stopped before fini runs.
        EzLongLink.getInstance().stop()
        EzLongLink.getInstance().fini()
    }
}
