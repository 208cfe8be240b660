/*
 * Asks the native SDK for the hard-disk config of a device logged in over the LAN and returns the
 * status of its first disk, or 0 when the device is null, the call fails or no disk is listed.
 */
package com.videogo.hcnetsdk.util;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.videogo.device.LanDeviceInfo;
import com.videogo.hcnetsdk.jna.HCNetSDKByJNA;
import com.videogo.hcnetsdk.jna.HCNetSDKJNAInstance;
import com.videogo.util.LogUtil;

public class HcNetSdkUtils {

    public static final String TAG = "HcNetSdkUtils";

    public static int getHardDiskStatus(LanDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return 0;
        }
        HCNetSDKByJNA.NET_DVR_HDCFG net_dvr_hdcfg = new HCNetSDKByJNA.NET_DVR_HDCFG();
        net_dvr_hdcfg.dwSize = net_dvr_hdcfg.size();
        Pointer netDvrHdCfgPointer = net_dvr_hdcfg.getPointer();
        IntByReference intByReference = new IntByReference();
        // dwSize and write fill the struct's native memory before the SDK call; read afterwards
        // copies the SDK's answer back into the Java fields.
        net_dvr_hdcfg.write();
        boolean getDvrConfigSuccess = HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(deviceInfo.getLoginId(), 1054, -1, netDvrHdCfgPointer, net_dvr_hdcfg.size(), intByReference);
        if (!getDvrConfigSuccess) {
            LogUtil.debugLog(TAG, "lastError: " + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            return 0;
        }
        net_dvr_hdcfg.read();
        if(net_dvr_hdcfg.dwHDCount > 0 && net_dvr_hdcfg.struHDInfo.length > 0 && net_dvr_hdcfg.struHDInfo[0] != null){
            return net_dvr_hdcfg.struHDInfo[0].dwHdStatus;
        }
        return 0;

    }

}
