package com.videogo.eventbus;

/**
 * 关闭云存储服务提示框
 */
public class DismissCloudServiceTipDialogEvent {
}
