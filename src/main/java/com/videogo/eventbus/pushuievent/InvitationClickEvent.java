/*
 * Event carrying one flag for whether the invitation notification was clicked.
 */
package com.videogo.eventbus.pushuievent;

/**
 * 点击邀请通知事件
 */
public class InvitationClickEvent {
    public boolean clicked;

    public InvitationClickEvent(boolean clicked) {
        this.clicked = clicked;
    }
}
