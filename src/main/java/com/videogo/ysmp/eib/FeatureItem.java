/*
 * Read-only view of one device property: its value, data type, enum flag, key, property and domain
 * identifiers, timestamp and local index.
 */
package com.videogo.ysmp.eib;

public interface FeatureItem {
    Object getDataValue();
    String getDataType();
    boolean isEnum();
    String getKey();
    String getPropertyIdentifier();
    String getDomainIdentifier();
    long getTimeStamp();
    String getLocalIndex();
}
