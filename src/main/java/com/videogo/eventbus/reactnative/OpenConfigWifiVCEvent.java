package com.videogo.eventbus.reactnative;

/**
 * 打开配网页
 */
public class OpenConfigWifiVCEvent {
}
