package com.videogo.eventbus.mixedevent;

/**
 * 增值服务弹窗已关闭
 */
public class ValueAddPopupDismissEvent {
}
