/*
 * Event reporting the location permission result: true when granted, false otherwise.
 */
package com.videogo.eventbus.videogoevent;

/**
 * 添加设备时定位权限的申请结果
 */
public class AddLocationPermisionEvent {
    public boolean granted;

    public AddLocationPermisionEvent(boolean granted) {
        this.granted = granted;
    }
}
