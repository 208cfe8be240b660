package com.videogo.eventbus.mixedevent;

/**
 * 云服务广告栏关闭事件
 */
public class CloudAdvertiseClosedEvent {
}
