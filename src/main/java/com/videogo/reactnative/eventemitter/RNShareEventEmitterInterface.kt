/*
 * One share-outcome sender; RNShareEventEmitter chooses the implementation by send type.
 */
package com.videogo.reactnative.eventemitter

interface RNShareEventEmitterInterface {
    fun sendShareEvent(shareJson: String?)
}
