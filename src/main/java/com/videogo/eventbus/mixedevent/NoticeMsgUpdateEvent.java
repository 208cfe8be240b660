package com.videogo.eventbus.mixedevent;

/**
 * 公告消息有更新
 */
public class NoticeMsgUpdateEvent {
}
