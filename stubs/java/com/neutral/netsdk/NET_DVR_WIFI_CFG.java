// Stand-in for HCNetSDK's NET_DVR_WIFI_CFG: the device's Wi-Fi client settings.
package com.neutral.netsdk;

/**
 * In this stub, no SDK call ever fills these fields.
 */
public class NET_DVR_WIFI_CFG {
    public int dwMode;
    public int dwSecurity;
    public byte[] sEssid = new byte[32];
    public WpaPsk wpa_psk = new WpaPsk();
    public EtherNet struEtherNet = new EtherNet();

    public static class WpaPsk {
        public int dwKeyLength;
        public byte[] sKeyInfo = new byte[64];
    }

    public static class EtherNet {
        public byte[] byMACAddr = new byte[6];
    }
}
