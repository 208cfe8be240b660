package com.videogo.eventbus.videogosdkevent;

/**
 * 直播消息有更新
 */
public class LiveMsgUpdateEvent {
}
