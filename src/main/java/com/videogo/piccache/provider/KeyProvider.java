/*
 * Exposes a device serial, channel number and channel type.
 */
package com.videogo.piccache.provider;

public interface KeyProvider {
    String getDeviceSerial();

    int getChannelNo();

    int getChannelType();
}
