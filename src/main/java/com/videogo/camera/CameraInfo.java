package com.videogo.camera;

/**
 * A camera as the group pages read it: its channel on the device. CameraInfoEx is one.
 */
public interface CameraInfo {

    int getChannelNo();
}
