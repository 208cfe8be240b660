package com.videogo.device;

/**
 * One plan (or, abroad, one schedule entry) of a device's safe mode, as the safe-mode query
 * returns it; nothing reads its members yet.
 */
public class DeviceSafeModePlan {
}
