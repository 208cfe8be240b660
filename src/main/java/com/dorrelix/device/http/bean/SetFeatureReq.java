package com.dorrelix.device.http.bean;

/**
 * Body of a property or action write: the value to set (any JSON value).
 */
public class SetFeatureReq {
    public Object value;
}
