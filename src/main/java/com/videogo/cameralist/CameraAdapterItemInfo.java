/*
 * Pairs one device with the cameras shown in a single list row; the packing code uses a null
 * camera list to mark a device header row.
 */
package com.videogo.cameralist;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;

import java.util.List;

public class CameraAdapterItemInfo {

    public List<CameraInfoEx> cameraInfoExList;

    public DeviceInfoEx deviceInfoEx;

    public CameraAdapterItemInfo(List<CameraInfoEx> cameraInfoExList, DeviceInfoEx deviceInfoEx) {
        this.cameraInfoExList = cameraInfoExList;
        this.deviceInfoEx = deviceInfoEx;
    }

    public List<CameraInfoEx> getCameraInfoExList() {
        return cameraInfoExList;
    }

    public DeviceInfoEx getDeviceInfoEx() {
        return deviceInfoEx;
    }

}
