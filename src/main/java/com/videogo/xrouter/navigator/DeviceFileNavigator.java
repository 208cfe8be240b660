/*
 * Declares one route, "/devicefile/UploadFilesActivity", which sends a device id under
 * EXTRA_DEVICE_ID.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceFileNavigator {


    String GROUP = "/devicefile/";

    String _UploadFilesActivity = GROUP + "UploadFilesActivity";

    @Route(path = _UploadFilesActivity)
    void toUploadFilesActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deviceId);
}
