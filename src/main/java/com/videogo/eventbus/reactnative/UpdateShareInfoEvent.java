package com.videogo.eventbus.reactnative;

/**
 * 分享信息有更新
 */
public class UpdateShareInfoEvent {
}
