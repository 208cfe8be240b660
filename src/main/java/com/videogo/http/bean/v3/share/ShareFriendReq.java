package com.videogo.http.bean.v3.share;

/**
 * | A friend added to or removed from a share.
 */
public class ShareFriendReq {
}
