/*
 * Event carrying a key string and an id string for closing an ad, stored as given.
 */
package com.videogo.eventbus.reactnative;

/**
 * 关闭广告（附原因）
 */
public class CloseAdReasonEvent {
    public String key;
    public String id;

    public CloseAdReasonEvent(String key, String id) {
        this.key = key;
        this.id = id;
    }
}
