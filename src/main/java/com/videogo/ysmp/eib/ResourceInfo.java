package com.videogo.ysmp.eib;

public interface ResourceInfo {
    String getResourceIdentifier();

    String getLocalIndex();

    String getEibMd5();

    String getVersion();

    String getDeviceSerial();

    boolean isOnline();

    String getDeviceType();

    /**
     * Looks up one feature by its domain and property name.
     */
    FeatureItem getFeature(String domainName, String propertyName);

    /** Whether the device is reachable over Bluetooth (the home page's resource dialog asks). */
    default boolean isBleOnline() {
        return false;
    }
}
