package com.videogo.message.event;

import com.videogo.model.v3.device.DeviceCameraPair;

import java.util.List;

/**
 * The cameras chosen on the device selection page, for the message filter.
 */
public class DeviceMessageFiterEvent {

    public List<DeviceCameraPair> mSelectedDeviceCameras;

    public DeviceMessageFiterEvent(List<DeviceCameraPair> selectedDeviceCameras) {
        mSelectedDeviceCameras = selectedDeviceCameras;
    }
}
