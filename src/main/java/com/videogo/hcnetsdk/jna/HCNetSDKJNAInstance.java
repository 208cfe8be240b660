/*
 * Loads the native hcnetsdk library through JNA on first use and returns that one shared binding,
 * with double-checked locking on the volatile field guarding concurrent first calls.
 */
package com.videogo.hcnetsdk.jna;

import com.sun.jna.Native;

public enum HCNetSDKJNAInstance {

    CLASS,//单例

    ;

    public static volatile HCNetSDKByJNA netSdk = null;

    public static HCNetSDKByJNA getInstance() {
        if (netSdk == null) {
            synchronized (HCNetSDKByJNA.class) {
                if (netSdk == null) {
                    netSdk = Native.loadLibrary("hcnetsdk", HCNetSDKByJNA.class);
                }
            }
        }
        return netSdk;
    }
}
