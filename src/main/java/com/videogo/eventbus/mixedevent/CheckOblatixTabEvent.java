package com.videogo.eventbus.mixedevent;

/**
 * 需要切换到主界面设备标签页事件
 */

public class CheckOblatixTabEvent {
}
