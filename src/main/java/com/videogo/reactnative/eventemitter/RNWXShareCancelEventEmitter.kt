/*
 * Sends the "kWeixinNotificationCancel" event with state "cancel" to React Native through
 * EZReactContextManager; shareJson is ignored.
 */
package com.videogo.reactnative.eventemitter

import com.facebook.react.bridge.Arguments
import com.videogo.ezhybridnativesdk.EZReactContextManager

class RNWXShareCancelEventEmitter: RNShareEventEmitterInterface {
    override fun sendShareEvent(shareJson: String?) {
        val params = Arguments.createMap()
        params.putString("state", "cancel")
        EZReactContextManager.sendEvent("kWeixinNotificationCancel", params)
    }
}
