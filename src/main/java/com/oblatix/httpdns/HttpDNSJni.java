/*
 * Static bridge to the native HTTP DNS library. The static block loads that library and its
 * supporting shared libraries when the class is first used, and each native method forwards
 * straight into that code.
 */
package com.oblatix.httpdns;

public class HttpDNSJni {

    static {
        try {
            // Loaded one at a time in this sequence; an exception stops the remaining loads and is
            // only logged.
            System.loadLibrary("c++_shared");
            System.loadLibrary("hpr");
            System.loadLibrary("ssl");
            System.loadLibrary("crypto");
            System.loadLibrary("curl");
            System.loadLibrary("httpdns-lib");
        } catch (Exception e) {
            LogHelper.w("HttpDNSJni init error : " + e.getMessage());
        }
    }

    public static native int init(int nLogLevel);

    public static native int fini();

    public static native String getIPByDomain(String domain);

    public static native int setDeviceId(String szDeviceId);

    public static native int setUserId(String szUserId);

    public static native int setHttpDNSServerIP(String localDnsIp);

    public static native int setCachePath(String path);

    public static native int setDclogUrl(String szUrl);

    public static native int setNetName(String szNetName);

    public static native int setNetType(String szNetType);

    public static native int setLogReport(boolean flag);

    public static native int setLogCallback(LogCallback callback);

    public static native int setPingCallback(PingCallback callback);

}
