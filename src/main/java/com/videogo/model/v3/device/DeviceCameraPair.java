/*
 * Pairs a device with one of its cameras and lets org.parceler generate the Parcelable code for
 * it. The group id and display name are derived by preferring the camera, then the device.
 */
package com.videogo.model.v3.device;

import com.videogo.data.device.CameraGroupRepository;

import org.parceler.Parcel;

@Parcel
public class DeviceCameraPair {
    public DeviceInfo   device;
    public CameraInfo   camera;
    public Integer      groupId;

    public DeviceCameraPair() {
    }

    public DeviceCameraPair(DeviceInfo device, CameraInfo camera) {
        this.device = device;
        this.camera = camera;
    }

    public CameraInfo getCamera() {
        return camera;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setCamera(CameraInfo camera) {
        this.camera = camera;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Computes the group id once and caches it in groupId, so later changes to camera or device
     * have no effect until setGroupId replaces it; with neither set the result is -2, e.g. new
     * DeviceCameraPair().getGroupId() returns -2.
     */
    public int getGroupId() {
        if (groupId == null) {
            if (camera != null){
                groupId = camera.getGroupId();
            }else if (device != null){
                groupId = CameraGroupRepository.getCameraGroupId(device.getDeviceSerial())
                        .local();
            }else {
                groupId = -2;
            }
        }
        return groupId;
    }

    public String getName() {
        if (camera != null){
            return camera.getCameraName();
        }else if (device != null){
            return device.getName();
        }
        return null;
    }
}
