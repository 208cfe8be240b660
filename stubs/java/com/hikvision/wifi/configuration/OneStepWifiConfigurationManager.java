// Stand-in for the Wi-Fi config library's OneStepWifiConfigurationManager (smart config + Bonjour): no radio on a JVM, nothing is sent or found.
package com.hikvision.wifi.configuration;

import android.content.Context;
import android.util.Log;

public class OneStepWifiConfigurationManager {

    private static final String TAG = "OneStepWifiConfig(stand-in)";

    /** startConfig answer when no packet could be sent (the library's own answers are 1 busy, 2 sending, 3 bad parameters). */
    public static final int NOT_SENT = 0;

    private final String maskIpAddress;

    public OneStepWifiConfigurationManager(Context context, String maskIpAddress) {
        this.maskIpAddress = maskIpAddress;
    }

    public int startConfig(String ssid, String password, int... timing) {
        Log.i(TAG, "startConfig ssid " + ssid + " to " + maskIpAddress + ": not sent");
        return NOT_SENT;
    }

    public void stopConfig() {
    }

    public void startBonjour(DeviceDiscoveryListener listener) {
        Log.i(TAG, "startBonjour: no discovery");
    }

    public void stopBonjour() {
    }
}
