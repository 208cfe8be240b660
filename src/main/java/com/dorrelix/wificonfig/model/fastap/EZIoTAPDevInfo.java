package com.dorrelix.wificonfig.model.fastap;

/**
 * Device information that the device's AP server hands out (AccessDevInfo); read as a whole.
 */
public class EZIoTAPDevInfo {
}
