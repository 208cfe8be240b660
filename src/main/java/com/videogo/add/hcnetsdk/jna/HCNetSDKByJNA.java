package com.videogo.add.hcnetsdk.jna;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;

/**
 * JNA binding of the device SDK library "hcnetsdk" for the calls the AP setup makes: raw config
 * get/set, ISAPI requests, the local IP query and the hard-disk query of LAN play. Loaded by HCNetSDKJNAInstance.
 */
public interface HCNetSDKByJNA extends Library {

    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer, int dwOutBufferSize,
                                 IntByReference lpBytesReturned);

    boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer, int dwInBufferSize);

    boolean NET_DVR_STDXMLConfig(int lUserID, NET_DVR_XML_CONFIG_INPUT lpInputParam, NET_DVR_XML_CONFIG_OUTPUT lpOutputParam);

    boolean NET_DVR_GetLocalIP(byte[] strIP, IntByReference pValidNum, ByteByReference pEnableBind);

    int NET_DVR_GetLastError();

    /** A byte buffer in native memory. */
    @Structure.FieldOrder({"byValue"})
    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int size) {
            byValue = new byte[size];
            allocateMemory();
        }
    }

    /** An ISAPI request: URL line and optional body. */
    @Structure.FieldOrder({"dwSize", "lpRequestUrl", "dwRequestUrlLen", "lpInBuffer", "dwInBufferSize"})
    class NET_DVR_XML_CONFIG_INPUT extends Structure {
        public int dwSize;
        public Pointer lpRequestUrl;
        public int dwRequestUrlLen;
        public Pointer lpInBuffer;
        public int dwInBufferSize;
    }

    /** Buffers for an ISAPI answer and its status. */
    @Structure.FieldOrder({"dwSize", "lpOutBuffer", "dwOutBufferSize", "dwReturnedXMLSize", "lpStatusBuffer",
            "dwStatusSize"})
    class NET_DVR_XML_CONFIG_OUTPUT extends Structure {
        public int dwSize;
        public Pointer lpOutBuffer;
        public int dwOutBufferSize;
        public int dwReturnedXMLSize;
        public Pointer lpStatusBuffer;
        public int dwStatusSize;
    }

    /** The platform domain the device registers with. */
    @Structure.FieldOrder({"byDomainName"})
    class NET_DVR_OBLATIX_ACCESS_CFG extends Structure {
        public byte[] byDomainName = new byte[64];
    }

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
