// Stand-in for the SADP library's DeviceFindCallBack: called for each device found on the LAN.
package com.hikvision.sadp;

public interface DeviceFindCallBack {
    void fDeviceFindCallBack(SADP_DEVICE_INFO deviceInfo);
}
