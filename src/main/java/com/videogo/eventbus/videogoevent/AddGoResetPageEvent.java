package com.videogo.eventbus.videogoevent;

/**
 * 添加设备时转到重置设备页
 */
public class AddGoResetPageEvent {
}
