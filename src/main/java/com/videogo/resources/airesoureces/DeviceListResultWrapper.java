/*
 * Pairs a device group id with the devices listed in that group.
 */
package com.videogo.resources.airesoureces;

import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

public class DeviceListResultWrapper {
    public int groupId;
    public List<DeviceInfo> result;
}
