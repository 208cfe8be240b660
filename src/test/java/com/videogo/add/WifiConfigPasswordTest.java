/*
 * Fakes the phone's Wi-Fi scan through Robolectric's shadow WifiManager, then calls
 * WifiConfigHelper.getWifiConfigPassword with a network name and password and checks the returned
 * bytes: their length, the key type in the first byte and the password copied after the header.
 */
package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi settings that the sound-wave and smart configurations send to a device: the first byte
 * names the hotspot's security as the phone's scan saw it, the password follows the 7-byte header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiConfigPasswordTest {

    /**
     * Takes SSIDs and capability strings in pairs: element i is a name and i + 1 its capabilities,
     * so the count must be even.
     */
    private Context scanned(String... ssidAndCapabilities) {
        Context context = RuntimeEnvironment.getApplication();
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssidAndCapabilities.length; i += 2) {
            ScanResult result = new ScanResult();
            result.SSID = ssidAndCapabilities[i];
            result.capabilities = ssidAndCapabilities[i + 1];
            results.add(result);
        }
        // Replaces the scan list that this context's WifiManager reports, which is where the
        // helper looks up each name's security.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
        return context;
    }

    @Test
    public void securityOfTheScannedHotspotLeadsThePassword() {
        Context context = scanned("Home", "[WPA2-PSK-CCMP][ESS]", "Old", "[WEP][ESS]", "Cafe", "[ESS]");

        byte[] bytes = WifiConfigHelper.getWifiConfigPassword(context, "Home", "abc");
        // 7 header bytes plus the 3 bytes of "abc" give 10.
        assertEquals(10, bytes.length);
        assertEquals((byte) WifiConfigHelper.KEY_TYPE_AES, bytes[0]);
        assertEquals("abc", new String(bytes, 7, 3));

        // A capability string with only [ESS] has no security mark, so the cafe is read as open.
        assertEquals((byte) WifiConfigHelper.KEY_TYPE_WEP, WifiConfigHelper.getWifiConfigPassword(context, "Old", "k")[0]);
        assertEquals((byte) WifiConfigHelper.KEY_TYPE_OPEN, WifiConfigHelper.getWifiConfigPassword(context, "Cafe", "")[0]);
    }

    @Test
    public void aHotspotOutOfReachHasNoKeyTypeAndAnEmptyPasswordOnlyTheHeader() {
        Context context = scanned("Home", "[WPA2-PSK-CCMP][ESS]");

        // A name absent from the scan gets KEY_TYPE_NONE, and the null password adds no bytes, so
        // only the header remains.
        byte[] bytes = WifiConfigHelper.getWifiConfigPassword(context, "Elsewhere", null);
        assertEquals(7, bytes.length);
        assertEquals((byte) WifiConfigHelper.KEY_TYPE_NONE, bytes[0]);
    }
}
