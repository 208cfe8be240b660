/*
 * Request that uploads device properties, with the payload held in an untyped Object body.
 */
package com.videogo.http.bean.device;

public class UploadDevicePropReq {
    public String deviceId;
    public String resourceType;
    public String childId;
    public String localIndex;
    public Object body;
}
