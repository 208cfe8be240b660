/*
 * Routes a share outcome to React Native by choosing a cancel or success emitter from the send
 * type and delegating to it.
 */
package com.videogo.reactnative.eventemitter

object RNShareEventEmitter {
    private var rnShareEventEmitterInterface: RNShareEventEmitterInterface? = null

    var SEND_TYPE_WEIXIN_SHARE_CANCEL = "WeiXinShareCancel"
    var SEND_TYPE_WEIXIN_SHARE_SUCCESS = "WeiXinShareSuccess"

    fun sendShareEvent(sendType: String, shareJson: String?) {
        if (sendType == SEND_TYPE_WEIXIN_SHARE_CANCEL) {
            this.rnShareEventEmitterInterface = RNWXShareCancelEventEmitter()
        } else if (sendType == SEND_TYPE_WEIXIN_SHARE_SUCCESS) {
            this.rnShareEventEmitterInterface = RNWXShareSuccessEventEmitter()
        }
        // The chosen emitter stays in the field, so an unknown type reuses the previous emitter or
        // does nothing if none was set.
        this.rnShareEventEmitterInterface?.sendShareEvent(shareJson)
    }
}
