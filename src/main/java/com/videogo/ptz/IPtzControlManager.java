/*
 * Declares the pan-tilt-zoom control contract: bind camera, device, handler and stream type, start
 * and stop a session, send commands, and attach stream timing info.
 */
package com.videogo.ptz;

import android.os.Handler;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.realplay.RealPlayerAdditionalInfo;

public interface IPtzControlManager {
    /**
     * Returns an integer result code; the uuid links the command to timing info later passed to
     * addStreamPtzLogInfo.
     */
    int setPtzCommand(int command, int speed, int action, String uuid);

    void startPtzControl();

    void stopPtzControl();

    void setCameraInfo(CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx);

    void setHandler(Handler handler);

    void addStreamPtzLogInfo(RealPlayerAdditionalInfo additionalInfo);

    CameraInfoEx getCameraInfoEx();

    DeviceInfoEx getDeviceInfoEx();

    Handler getHandler();

    void setStreamType(int streamType);
}
