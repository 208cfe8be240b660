package com.videogo.eventbus.mixedevent;

/**
 * 设备升级配置已更新
 */
public class DeviceUpgradeConfigEvent {
}
