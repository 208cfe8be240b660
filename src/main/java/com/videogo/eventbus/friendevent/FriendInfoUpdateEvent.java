/*
 * Event that pairs a FriendInfo with an int operation code, both public and set in the
 * constructor.
 */
package com.videogo.eventbus.friendevent;

import com.videogo.restful.bean.resp.friend.FriendInfo;

public class FriendInfoUpdateEvent {
    public FriendInfo friend;

    public int oper;
    public FriendInfoUpdateEvent(FriendInfo friend, int oper){
        this.friend = friend;
        this.oper = oper;
    }
}
