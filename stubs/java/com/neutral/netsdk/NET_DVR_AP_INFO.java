// Stand-in for HCNetSDK's NET_DVR_AP_INFO: one Wi-Fi access point seen by the device.
package com.neutral.netsdk;

public class NET_DVR_AP_INFO {
    public byte[] sSsid = new byte[32];
    public int dwMode;
    public int dwSecurity;
    public int dwChannel;
    public int dwSignalStrength;
    public int dwSpeed;
}
