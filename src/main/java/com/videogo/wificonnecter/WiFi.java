package com.videogo.wificonnecter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Wi-Fi helpers of the device network configuration: the security of a hotspot as its scan
 * result tells, SSID comparison (the system quotes SSIDs) and joining a scanned hotspot.
 */
public class WiFi {

    /** Cipher types of a hotspot. */
    public enum WifiCipherType {
        NONE, WEP, WPA, WPA2, IEEE8021XEAP
    }

    /**
     * Security of the hotspot named ssid among the last scan results: "WEP", "WPA2", "WPA",
     * "Open", or "" when the hotspot is not in the results (or Wi-Fi can't be read).
     */
    public static String getSSIDSecurity(Context context, String ssid) {
        if (context == null || TextUtils.isEmpty(ssid)) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            return "";
        }
        for (ScanResult result : results) {
            if (isSsidEquals(ssid, result.SSID, false)) {
                return getSecurity(result.capabilities);
            }
        }
        return "";
    }

    /**
     * Whether two SSIDs name the same hotspot; the quotes the system puts around an SSID are
     * ignored. Null never equals anything.
     */
    public static boolean isSsidEquals(String ssid1, String ssid2, boolean ignoreCase) {
        if (ssid1 == null || ssid2 == null) {
            return false;
        }
        String s1 = trimQuotes(ssid1);
        String s2 = trimQuotes(ssid2);
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    /** Xiaomi phones need a reassociate after a network switch. */
    public static boolean isXiaomi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean configWifiInfo(WifiManager wifiManager, String ssid, String password, ScanResult scanResult) {
        return configWifiInfo(wifiManager, ssid, password, scanResult, true);
    }

    /**
     * Joins the scanned hotspot with the password: a saved configuration of the same SSID is
     * replaced by one for the hotspot's security, which is then enabled (disabling the other
     * networks when disableOthers). Returns whether the system took it.
     */
    public static boolean configWifiInfo(WifiManager wifiManager, String ssid, String password, ScanResult scanResult,
                                         boolean disableOthers) {
        if (wifiManager == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        WifiCipherType type = getCipherType(scanResult == null ? null : scanResult.capabilities);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case WPA:
            case WPA2:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        if (saved != null) {
            for (WifiConfiguration conf : saved) {
                if (conf != null && isSsidEquals(ssid, conf.SSID, false)) {
                    wifiManager.removeNetwork(conf.networkId);
                }
            }
        }
        int netId = wifiManager.addNetwork(config);
        if (netId == -1) {
            return false;
        }
        return wifiManager.enableNetwork(netId, disableOthers);
    }

    private static WifiCipherType getCipherType(String capabilities) {
        String security = getSecurity(capabilities);
        if ("WEP".equals(security)) {
            return WifiCipherType.WEP;
        } else if ("WPA2".equals(security)) {
            return WifiCipherType.WPA2;
        } else if ("WPA".equals(security)) {
            return WifiCipherType.WPA;
        }
        return WifiCipherType.NONE;
    }

    private static String getSecurity(String capabilities) {
        if (capabilities == null) {
            return "Open";
        }
        if (capabilities.contains("WEP")) {
            return "WEP";
        } else if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return "WPA2";
        } else if (capabilities.contains("WPA")) {
            return "WPA";
        }
        return "Open";
    }

    private static String trimQuotes(String ssid) {
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
