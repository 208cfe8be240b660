/*
 * Carries a single notifyKey string, which the constructor stores unchecked, null included.
 */
package com.videogo.eventbus.videogosdkevent;

/**
 * 用于通知webview，同sdk同步数据完成，可以再读取数据库里面的数据
 */
public class WebNotifyEvent {

    /**
     * Event携带的数据
     */
    public String notifyKey;

    public WebNotifyEvent(String notifyKey) {
        this.notifyKey = notifyKey;
    }
}
