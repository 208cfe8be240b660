package com.videogo.ezhybridnativesdk.events;

import com.facebook.react.bridge.ReadableMap;

/**
 * Asks the cached React page of one biz to merge new app properties (for example a new session
 * id) into the ones it was started with.
 */
public class EZHybridRefreshEvent {
    public String biz;
    public ReadableMap params;

    public EZHybridRefreshEvent(String biz, ReadableMap params) {
        this.biz = biz;
        this.params = params;
    }
}
