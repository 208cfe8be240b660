/*
 * Loads the native hcnetsdk library through JNA on first use and keeps the resulting HCNetSDKByJNA
 * proxy in a single static field.
 */
package com.videogo.add.hcnetsdk.jna;

import com.sun.jna.Native;

/**
 * 单例实现
 */
public enum HCNetSDKJNAInstance
{
    CLASS;
    public static volatile HCNetSDKByJNA netSdk = null;

    private HCNetSDKJNAInstance()
    {
    }

    public static HCNetSDKByJNA getInstance()
    {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test stops the library from loading twice.
        if (netSdk == null)
        {
            synchronized (HCNetSDKByJNA.class)
            {
                if (netSdk == null)
                {
                    netSdk = Native.loadLibrary("hcnetsdk", HCNetSDKByJNA.class);
                }
            }
        }
        return netSdk;
    }
}
