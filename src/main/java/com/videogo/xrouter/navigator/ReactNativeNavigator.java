/*
 * Declares a single route under the "/reactnative/" group that opens the user head screen, passing
 * a count limit and a type as extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface ReactNativeNavigator {

    String GROUP = "/reactnative/";

    @Route(path = _UserHeadActivity)
    void toUserHeadActivity(@Extra("com.oblatix.smartCOUNT_LIMIT") int countLimit, @Extra("type") String type);

    String _UserHeadActivity = GROUP + "UserHeadActivity";

}
