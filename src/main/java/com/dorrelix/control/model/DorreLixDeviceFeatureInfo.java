package com.dorrelix.control.model;

/**
 * A feature property in the control (cloud) form: resource, domain and identifier names, the local
 * index and the value.
 */
public class DorreLixDeviceFeatureInfo {
    public String resourceId;
    public String resourceCategory;
    public String domain;
    public String identifier;
    public String localIndex;
    public int index;
    public Object value;
}
