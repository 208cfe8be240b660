package com.videogo.eventbus.unusedevent;

/**
 * 分享给好友成功事件
 */
public class ShareToFriendSuccessEvent {
}
