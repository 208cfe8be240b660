package com.videogo.hcnetsdk.jna;

/**
 * The LAN play module's name of the device SDK's JNA binding: com.videogo.add.hcnetsdk.jna.HCNetSDKByJNA.
 */
public interface HCNetSDKByJNA extends com.videogo.add.hcnetsdk.jna.HCNetSDKByJNA {
}
