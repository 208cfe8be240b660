/*
 * Event holding a single type string, set once at construction.
 */
package com.videogo.reactnative.eventbus;

/**
 * Description : 关闭首页tab新手引导
 */

public class CloseHomePageGuideEvent {
    public String type;

    public CloseHomePageGuideEvent(String type) {
        this.type = type;
    }
}
