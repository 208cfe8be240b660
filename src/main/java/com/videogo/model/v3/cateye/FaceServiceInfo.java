package com.videogo.model.v3.cateye;

/**
 * Face service state of a device, as the enable request and the React Native bridge report it.
 */
public class FaceServiceInfo {

    /**
     * Serial of the device the service belongs to.
     */
    public String subSerial;

    /**
     * Service status the server now holds (kept as DeviceFaceInfo's faceServiceStatus).
     */
    public int status;
}
