/*
 * Declares detection and defence routes as annotated methods, with paths built from GROUP and
 * arguments bound to extra keys. Two paths have a short overload with only the device id and a
 * longer one that adds an EXTRA_IS_HAC_TYPE flag and, for the schedule path, a Parcelable
 * schedule.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceDetectNavigator {


    String GROUP = "/devicedetect/";

    String _DeviceDefenceModeActivity = GROUP + "DeviceDefenceModeActivity";
    @Route(path = _DeviceDefenceModeActivity)
    void toDeviceDefenceModeActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _DeviceDefenceSettingActivity = GROUP + "DeviceDefenceSettingActivity";
    @Route(path = _DeviceDefenceSettingActivity)
    void toDeviceDefenceSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _DefenceScheduleActivity = GROUP + "DefenceScheduleActivity";
    @Route(path = _DefenceScheduleActivity)
    void toDefenceScheduleActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * The longer overload adds the flag and the schedule object; a caller using the short form
     * sends neither key.
     */
    @Route(path = _DefenceScheduleActivity)
    void toDefenceScheduleActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_IS_HAC_TYPE") boolean isHacSmartDevices, @Extra("com.oblatix.smart.EXTRA_HAC_SCHEDULE") Parcelable deviceScheduleTime);

    String _DetectionAlertActivity = GROUP + "DetectionAlertActivity";
    @Route(path = _DetectionAlertActivity)
    void toDetectionAlertActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DetectionAlertActivity)
    void toDetectionAlertActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_IS_HAC_TYPE") boolean isHacType);

    String _DetectionSensitivityActivity = GROUP + "DetectionSensitivityActivity";
    @Route(path = _DetectionSensitivityActivity)
    void toDetectionSensitivityActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    /**
     * The path keeps a leading underscore, "/devicedetect/_DeviceDefenceWarningToneActivity".
     */
    String _DeviceDefenceWarningToneActivity = GROUP + "_DeviceDefenceWarningToneActivity";

    /**
     * Unlike the other routes here, the device id goes under the short key "serialno" rather than
     * EXTRA_DEVICE_ID.
     */
    @Route(path = _DeviceDefenceWarningToneActivity)
    void toDeviceDefenceWarningToneActivity(@Extra("serialno")String deviceId);

    String _AlarmDetectAreaSettingActivity = GROUP + "AlarmDetectAreaSettingActivity";

    /**
     * The alarm object travels as a Parcelable under EXTRA_ALARM_INFO, the same key
     * CateEyeNavigator uses for its person detection route.
     */
    @Route(path = _AlarmDetectAreaSettingActivity)
    void toAlarmDetectAreaSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId,@Extra("com.oblatix.smart.EXTRA_ALARM_INFO")Parcelable alarmInfo);

    String _C31AlertSensibilityActivity = GROUP + "C31AlertSensibilityActivity";

    @Route(path = _C31AlertSensibilityActivity)
    void toC31AlertSensibilityActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);

    String _DetectionPeopleSettingActivity = GROUP + "DetectionPeopleSettingActivity";

    /**
     * Besides the device id, this route passes a channel number under EXTRA_CHANNEL_NO.
     */
    @Route(path = _DetectionPeopleSettingActivity)
    void toDetectionPeopleSettingActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId, @Extra("com.oblatix.smart.EXTRA_CHANNEL_NO") int channelNo);
}
