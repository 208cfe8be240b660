/*
 * Request payload naming the friends to add to a share and the friends to remove from it, as two
 * ShareFriendReq lists behind plain getters and setters.
 */
package com.videogo.http.bean.v3.share;

import java.util.List;

/**
 * 分享好友的增加或者删除
 */
public class ShareFriendModify {

    /**
     * Either list may stay null; the setters keep the passed list reference as given.
     */
    public List<ShareFriendReq> addUsers;

    public List<ShareFriendReq> delUsers;

    public List<ShareFriendReq> getAddUsers() {
        return addUsers;
    }

    public List<ShareFriendReq> getDelUsers() {
        return delUsers;
    }

    public void setAddUsers(List<ShareFriendReq> addUsers) {
        this.addUsers = addUsers;
    }

    public void setDelUsers(List<ShareFriendReq> delUsers) {
        this.delUsers = delUsers;
    }

}
