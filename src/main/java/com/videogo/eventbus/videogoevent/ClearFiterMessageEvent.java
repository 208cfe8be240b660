package com.videogo.eventbus.videogoevent;

/**
 * 清除消息筛选
 */
public class ClearFiterMessageEvent {
}
