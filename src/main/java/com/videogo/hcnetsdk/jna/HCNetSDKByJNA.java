package com.videogo.hcnetsdk.jna;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

/**
 * JNA binding of the device SDK library "hcnetsdk" for the hard-disk query of LAN play. Loaded by
 * HCNetSDKJNAInstance.
 */
public interface HCNetSDKByJNA extends Library {

    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer, int dwOutBufferSize,
                                 IntByReference lpBytesReturned);

    int NET_DVR_GetLastError();

    /** One hard disk and its state. */
    @Structure.FieldOrder({"dwHdStatus"})
    class NET_DVR_SINGLE_HD extends Structure {
        public int dwHdStatus;
    }

    /** The device's hard disks. */
    @Structure.FieldOrder({"dwSize", "dwHDCount", "struHDInfo"})
    class NET_DVR_HDCFG extends Structure {
        public int dwSize;
        public int dwHDCount;
        public NET_DVR_SINGLE_HD[] struHDInfo = (NET_DVR_SINGLE_HD[]) new NET_DVR_SINGLE_HD().toArray(16);
    }
}
