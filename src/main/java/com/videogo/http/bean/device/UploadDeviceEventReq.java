/*
 * Request that uploads one device event; body is an Object, so any payload shape can fill it.
 */
package com.videogo.http.bean.device;

public class UploadDeviceEventReq {
    public String deviceId;
    public String resourceType;
    public String version;
    public String childId;
    public String localIndex;
    public String deviceType ;
    public Object body;
}
