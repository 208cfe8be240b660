/*
 * Declares routes into door-lock screens under the "/doorlock/" prefix, each method tying a path
 * to string extras. Every route sends the device serial under EXTRA_DEVICE_ID, and only the
 * authentication route adds a second extra.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DoorLockNavigator {
    String GROUP = "/doorlock/";
    String _DoorLockSettingActivity = GROUP + "DoorLockSettingActivity";
    String _HomeNotRemindActivity = GROUP + "HomeNotRemindActivity";
    String _DoorLockDetailActivity = GROUP + "DoorLockDetailActivity";
    String _AddDoorLockAuthenticationActivity = GROUP + "AddDoorLockAuthenticationActivity";
    String _DoorLockUserMgtActivity = GROUP + "DoorLockUserMgtActivity";
    String _DoorLockTempPwdActivity = GROUP + "DoorLockTempPwdActivity";

    /**
     * The serial goes under EXTRA_DEVICE_ID, the same key the device-setting routes use for device
     * IDs.
     */
    @Route(path = _DoorLockSettingActivity)
    void toDoorLockSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial);

    @Route(path = _HomeNotRemindActivity)
    void toHomeNotRemindActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial);

    @Route(path = _DoorLockDetailActivity)
    void toDoorLockDetailActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial);

    /**
     * Adds the verification code under EXTRA_DEVICE_VERIFY_CODE; none of these door-lock routes
     * declares a request code.
     */
    @Route(path = _AddDoorLockAuthenticationActivity)
    void toAddDoorLockAuthenticationActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_DEVICE_VERIFY_CODE") String validateCode);

    @Route(path = _DoorLockUserMgtActivity)
    void toDoorLockUserMgtActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial);
    @Route(path = _DoorLockTempPwdActivity)
    void toDoorLockTempPwdActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial);
}
