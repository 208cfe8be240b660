package com.videogo.eventbus.videogosdkevent;

/**
 * 资讯消息有更新
 */
public class NewsInfoMsgUpdateEvent {
}
