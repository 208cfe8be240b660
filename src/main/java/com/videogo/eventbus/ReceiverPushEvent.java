package com.videogo.eventbus;

/**
 * 接收到push事件
 */
public class ReceiverPushEvent {
}
