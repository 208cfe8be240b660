package com.videogo.eventbus.updateevent;

/**
 * 版本检查完成
 */
public class CheckVersionDoneEvent {
}
