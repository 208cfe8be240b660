/*
 * Holds a friend-add result with share-friend id, user name and state, each mapped by its
 * @Serializable key name. The getters and setters apply no checks, so unset strings stay null and
 * the id stays 0.
 */
package com.videogo.restful.bean.resp.friend;

import com.videogo.restful.annotation.Serializable;

/**
 * 好友应答
 */
public class FriendAddData {
    /** 分享好友ID */ @Serializable(name = "shareFriendId")				public int    shareFriendId;
    /** 用户名 */ @Serializable(name = "userName")							public String  userName;
    /** 状态 */  @Serializable(name = "state")									public String state;
    
	public int getShareFriendId() {
		return shareFriendId;
	}
	public String getState() {
		return state;
	}
	public String getUserName() {
		return userName;
	}
	public void setShareFriendId(int shareFriendId) {
		this.shareFriendId = shareFriendId;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
    
}
