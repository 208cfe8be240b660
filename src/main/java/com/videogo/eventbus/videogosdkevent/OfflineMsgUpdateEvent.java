package com.videogo.eventbus.videogosdkevent;

/**
 * 离线消息有更新
 */
public class OfflineMsgUpdateEvent {
}
