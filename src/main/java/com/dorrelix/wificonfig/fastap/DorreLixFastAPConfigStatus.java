package com.dorrelix.wificonfig.fastap;

/**
 * Steps of an AP configuration reported through IFastApConfigCallback.onInfo: the device took the
 * Wi-Fi settings and connects, or the bind query timed out.
 */
public enum DorreLixFastAPConfigStatus {
    DorreLixFastAPConfigStatusConnectSuccess,
    DorreLixFastAPConfigStatusTIMEOUT
}
