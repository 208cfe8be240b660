/*
 * Row model for the device list adapter: a device, its camera channels, and two flags that mark
 * the row's position in its group. The first and last flags are set after construction through
 * their setters.
 */
package com.videogo.cameralist;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 *
 */
public class DeviceCameraAdapterItemInfo {

    /**
     * 基本组信息
     */
    public DeviceInfo deviceInfo;

    /**
     * 本组(或媒体)下的所有通道
     */
    public List<CameraInfo> cameraInfoList;

    /**
     * 标识本通道(媒体)是所属组的第一个还是最后一个
     */
    public boolean first;

    /**
     * Companion to first: true when this row is the last of its group.
     */
    public boolean last;

    /**
     * The list is stored as given and not copied, so later changes to it show through
     * getCameraInfoList.
     */
    public DeviceCameraAdapterItemInfo(DeviceInfo deviceInfo, List<CameraInfo> cameraInfoList) {
        this.deviceInfo = deviceInfo;
        this.cameraInfoList = cameraInfoList;
    }

    public List<CameraInfo> getCameraInfoList() {
        // Returns a new empty list for a null field. Adding to that result does not set the field.
        if (cameraInfoList == null) return new ArrayList<>();
        return cameraInfoList;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }


    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
