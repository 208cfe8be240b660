/*
 * Event holding the group id passed in when constructed; nothing validates it.
 */
package com.videogo.eventbus;

/**
 * 首页下拉刷新
 */
public class HomePageOnRefreshEvent {
    public int groupId;

    public HomePageOnRefreshEvent(int groupId) {
        this.groupId = groupId;
    }
}
