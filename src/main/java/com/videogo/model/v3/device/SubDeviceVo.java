package com.videogo.model.v3.device;

import java.util.List;

/**
 * The sub devices of one device, as the sub-device list request returns them.
 */
public class SubDeviceVo {

    public List<DeviceInfo> deviceInfos;

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }
}
