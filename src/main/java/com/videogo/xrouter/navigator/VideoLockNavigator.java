package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface VideoLockNavigator {
    String GROUP = "/videolock/";
    String _VideoDoorLockMainActivity = GROUP + "VideoDoorLockMainActivity";

    /**
     * The device serial travels under com.oblatix.smart.EXTRA_DEVICE_ID, not under a key named
     * serial.
     */
    @Route(path = _VideoDoorLockMainActivity)
    void toVideoDoorlockMainActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String serial);

}
