/*
 * Request that uploads a device's multi-version data with an untyped Object body.
 */
package com.videogo.http.bean.device;

public class UploadDeviceMultiVersionReq {
    public String deviceId;
    public String resourceType;
    public String childId;
    public String localIndex;
    public Object body;
}
