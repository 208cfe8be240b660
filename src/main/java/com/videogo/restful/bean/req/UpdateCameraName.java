/*
 * Adds a camera id and a new name to the device fields inherited from BaseDevInfo. The accessors,
 * spelled CameraID, store values unchanged.
 */
package com.videogo.restful.bean.req;

/**
 * 更新摄像头名称
 *
 */
public class UpdateCameraName extends BaseDevInfo {

    public String cameraId;
    public String name;

    public String getCameraID() {
        return cameraId;
    }

    public String getName() {
        return name;
    }

    public void setCameraID(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
