package com.videogo.eventbus.mixedevent;

/**
 * 关闭扫码页
 */
public class CloseCaptureActivityEvent {
}
