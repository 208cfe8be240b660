package com.dorrelix.ble.model;

/**
 * A feature property in the BLE protocol's numeric form: resource, domain and identifier sids,
 * the local index, the value and its type.
 */
public class DorreLixBlePropsFeatureInfo {
    public int resourceId;
    public int domain;
    public int identifier;
    public int localIndex;
    public int index;
    public Object value;
}
