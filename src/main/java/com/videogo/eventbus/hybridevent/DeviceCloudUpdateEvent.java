/*
 * Event wrapping the cloud storage info as an unparsed JSON string.
 */
package com.videogo.eventbus.hybridevent;

/**
 * 设备云存储信息有更新，cloudInfo 为 JSON 串
 */
public class DeviceCloudUpdateEvent {
    public String cloudInfo;

    public DeviceCloudUpdateEvent(String cloudInfo) {
        this.cloudInfo = cloudInfo;
    }
}
