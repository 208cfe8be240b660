/*
 * Declares remind voice routes, all with requestCode 4004, binding a device serial and voice
 * settings to extra keys. The newer path has three overloads: the four-argument form, the same
 * plus an EXTRA_FROM_RN flag, and a three-argument form that sends a sound mode instead of a
 * checked id and voice list.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceMediaNavigator {
    String GROUP = "/devicemedia/";

    String _RemindVoiceActivity = GROUP + "RemindVoiceActivity";

    /**
     * deviceSerial is sent under EXTRA_DEVICE_ID, and the whole voice list goes as one Parcelable.
     */
    @Route(path = _RemindVoiceActivity, requestCode = 4004)
    void toRemindVoiceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_CHECKEDID") int checkedId,
                               @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICEID") int voiceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_LIST") Parcelable remindVoices);

    String _NewRemindVoiceActivity = GROUP + "NewRemindVoiceActivity";

    @Route(path = _NewRemindVoiceActivity, requestCode = 4004)
    void toNewRemindVoiceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_CHECKEDID") int checkedId,
                                  @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICEID") int voiceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_LIST") Parcelable remindVoices);

    @Route(path = _NewRemindVoiceActivity, requestCode = 4004)
    void toNewRemindVoiceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_CHECKEDID") int checkedId, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICEID") int voiceId, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_LIST") Parcelable remindVoices, @Extra("com.oblatix.smart.EXTRA_FROM_RN") boolean fromRN);

    /**
     * This overload drops EXTRA_DEVICE_VOICE_CHECKEDID and the voice list, sending soundMode under
     * its own key with the voice id.
     */
    @Route(path = _NewRemindVoiceActivity, requestCode = 4004)
    void toNewRemindVoiceActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceSerial, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICE_SOUND_MODE") int soundMode, @Extra("com.oblatix.smart.EXTRA_DEVICE_VOICEID") int voiceId);
}
