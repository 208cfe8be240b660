/*
 * Groups a camera group, a device and a camera into one holder with public mutable fields, so a
 * receiver gets all three from a single object.
 */
package com.videogo.homepage.event;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;

public class OnClickSearchItemEvent {
    public CameraGroupWrapper group;
    public DeviceInfoEx device;
    public CameraInfoEx cameraInfo;

    /**
     * Leaves all three fields null until they are assigned directly.
     */
    public OnClickSearchItemEvent(){

    }

    public OnClickSearchItemEvent(CameraGroupWrapper group, DeviceInfoEx device, CameraInfoEx cameraInfo){
        this.group = group;
        this.device = device;
        this.cameraInfo = cameraInfo;
    }
}
