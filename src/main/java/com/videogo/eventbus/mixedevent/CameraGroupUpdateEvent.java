package com.videogo.eventbus.mixedevent;

/**
 * 摄像头分组有更新
 */
public class CameraGroupUpdateEvent {
}
