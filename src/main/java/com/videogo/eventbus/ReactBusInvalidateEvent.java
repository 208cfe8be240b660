package com.videogo.eventbus;

/**
 * RN 事件总线失效事件
 *
 */
public class ReactBusInvalidateEvent {
}
