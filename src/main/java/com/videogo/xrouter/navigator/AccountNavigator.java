/*
 * Declares account routes as annotated methods, each binding its arguments to named extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface AccountNavigator {


    String GROUP = "/account/";

    String _AccoutCheckDeviceEncryptActivity = GROUP + "AccoutCheckDeviceEncryptActivity";

    /**
     * Carries requestCode 1 and sends its two values under the short keys "share_mode" and
     * "device_id".
     */
    @Route(path = _AccoutCheckDeviceEncryptActivity, requestCode = 1)
    void toAccoutCheckDeviceEncryptActivity(@Extra("share_mode") int shareMode, @Extra("device_id") String deviceId);

    String _PersonalToolsActivity = GROUP + "PersonalToolsActivity";

    @Route(path = _PersonalToolsActivity)
    void toPersonalToolsActivity();

    /**
     * This path does not use GROUP, so it sits under "/local/".
     */
    String _ImagesManagerActivity = "/local/ImagesManagerActivity";

    @Route(path = _ImagesManagerActivity)
    void toImagesManagerActivity();
}
