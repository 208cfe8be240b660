/*
 * Declares two routes under the "/homepage/" prefix. One returns a FlutterMethodService; the other
 * opens the AI resource gather screen, passing its ID and name as string extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.FlutterMethodService;

public interface HomePageNavigator {
    String GROUP = "/homepage/";
    String _FlutterMethodService = GROUP + "FlutterMethodService";
    String _AiResourceGatherActivity = GROUP + "AiResourceGatherActivity";

    @Route(path = _FlutterMethodService)
    FlutterMethodService getFlutterMethodService();

    @Route(path = _AiResourceGatherActivity)
    void toAiResourceGatherActivity(@Extra("com.oblatix.smart.EXT_GATHER_ID") String gatherId, @Extra("com.oblatix.smartEXTRA_AI_GATHER_NAME") String gatherName);
}
