/*
 * Event wrapping one React Native WritableMap for delivery to subscribers.
 */
package com.videogo.reactnative.eventbus;

import com.facebook.react.bridge.WritableMap;

public class RNMessageEvent {
    public WritableMap map;
    public RNMessageEvent(WritableMap map){
        this.map = map;
    }
}
