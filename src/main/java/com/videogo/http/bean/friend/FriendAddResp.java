/*
 * Response for a friend addition. It carries a FriendAddData payload and a FriendInfo record
 * alongside the inherited result code and description, each with a plain getter and setter.
 */
package com.videogo.http.bean.friend;

import com.videogo.http.bean.BaseResp;
import com.videogo.restful.bean.resp.friend.FriendAddData;
import com.videogo.restful.bean.resp.friend.FriendInfo;

public class FriendAddResp extends BaseResp {
    public FriendAddData data;
    public FriendInfo friendInfo;

    public FriendAddData getData() {
        return data;
    }

    public void setData(FriendAddData data) {
        this.data = data;
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }
}
