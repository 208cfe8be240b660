/*
 * Sends the "kWeixinNotificationSuccess" event with state "success" to React Native through
 * EZReactContextManager; shareJson is ignored.
 */
package com.videogo.reactnative.eventemitter

import com.facebook.react.bridge.Arguments
import com.videogo.ezhybridnativesdk.EZReactContextManager

class RNWXShareSuccessEventEmitter: RNShareEventEmitterInterface {
    override fun sendShareEvent(shareJson: String?) {
        val params = Arguments.createMap()
        params.putString("state", "success")
        EZReactContextManager.sendEvent("kWeixinNotificationSuccess", params)
    }
}
