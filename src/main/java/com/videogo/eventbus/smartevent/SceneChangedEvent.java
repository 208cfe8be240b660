/*
 * Event carrying a linkage type and a needRefresh flag; the constructor accepts any int type
 * without checking.
 */
package com.videogo.eventbus.smartevent;

/**
 * 智能联动状态变化事件
 * type 1: 智能管家（手动联动）, 2: 自动联动
 */
public class SceneChangedEvent {
    public int type;
    public boolean needRefresh;

    public SceneChangedEvent(int type, boolean needRefresh) {
        this.type = type;
        this.needRefresh = needRefresh;
    }
}
