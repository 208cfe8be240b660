package com.videogo.eventbus.jsbridge;

/**
 * 分享服务有更新
 */
public class ShareServiceUpdateEvent {
}
