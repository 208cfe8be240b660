package com.videogo.eventbus;

/**
 * 获取存储器权限事件
 */

public class WriteStoreGrateEvent {
}
