/*
 * Declares one route, "/landevice/LandevicePrepareActivity", whose method takes no arguments and
 * so sends no extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;

public interface LandeviceNavigator {
    String GROUP = "/landevice/";
    String _LandevicePrepareActivity = GROUP + "LandevicePrepareActivity";

    @Route(path = _LandevicePrepareActivity)
    void toLandevicePrepareActivity();
}
