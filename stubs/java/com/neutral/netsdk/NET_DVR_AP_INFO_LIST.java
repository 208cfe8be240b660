// Stand-in for HCNetSDK's NET_DVR_AP_INFO_LIST: the access points the device reports.
package com.neutral.netsdk;

public class NET_DVR_AP_INFO_LIST {
    public int dwCount;
    public NET_DVR_AP_INFO[] struApInfo = new NET_DVR_AP_INFO[20];
}
