package com.videogo.ezhybridnativesdk.events;

import com.facebook.react.bridge.ReadableMap;

/**
 * A message for the cached React page of one biz; the page emits it to JS as "broadcast".
 */
public class EZHybridBroadcastEvent {
    public String biz;
    public ReadableMap params;

    public EZHybridBroadcastEvent(String biz, ReadableMap params) {
        this.biz = biz;
        this.params = params;
    }
}
