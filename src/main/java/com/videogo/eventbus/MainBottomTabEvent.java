/*
 * Holds one isShow flag, stored by the constructor for the event's subscribers.
 */
package com.videogo.eventbus;

/**
 * 控制主界面底部隐藏状态
 */
public class MainBottomTabEvent {
    public boolean isShow;

    public MainBottomTabEvent(boolean isShow){
        this.isShow = isShow;
    }
}
