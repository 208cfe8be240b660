/*
 * Carries a list of integer group entries and an isRemote flag, and the constructor keeps the list
 * reference itself rather than a copy.
 */
package com.videogo.eventbus.homepage;

import java.util.List;

/**
 * 刷新一个组事件
 */
public class RefreshGroupListEvent {
    public List<Integer> groupList;
    public boolean isRemote;

    public RefreshGroupListEvent(List<Integer> groupList, boolean isRemote) {
        this.groupList = groupList;
        this.isRemote = isRemote;
    }
}
