package com.dorrelix.device.http.bean;

/**
 * Body of a resource rename: the new name and whether the resource is a camera.
 */
public class ModifyResourceReq {
    public boolean isCamera;
    public String name;
}
