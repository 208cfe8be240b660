/*
 * Event naming, by int id, the group whose camera resources changed.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 分组的摄像头资源有更新
 */
public class CameraResourceUpdateEvent {
    public int groupId;

    public CameraResourceUpdateEvent(int groupId) {
        this.groupId = groupId;
    }
}
