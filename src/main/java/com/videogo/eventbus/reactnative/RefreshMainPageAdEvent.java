package com.videogo.eventbus.reactnative;

/**
 * 刷新首页广告
 */
public class RefreshMainPageAdEvent {
}
