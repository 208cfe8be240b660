/*
 * Event carrying the chosen friend as a single string, set by the constructor.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 分享给选中的好友
 */
public class ShareEvent {
    public String selectedFriend;

    public ShareEvent(String selectedFriend) {
        this.selectedFriend = selectedFriend;
    }
}
