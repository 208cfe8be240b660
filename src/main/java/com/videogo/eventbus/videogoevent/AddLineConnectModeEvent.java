package com.videogo.eventbus.videogoevent;

/**
 * 添加设备时改用网线连接
 */
public class AddLineConnectModeEvent {
}
