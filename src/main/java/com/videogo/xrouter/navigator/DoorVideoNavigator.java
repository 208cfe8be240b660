/*
 * Declares a single route, "/doorVideo/DoorVideoService", whose method is declared to return a
 * DoorVideoService.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.DoorVideoService;

public interface DoorVideoNavigator {
    String GROUP = "/doorVideo/";
    String _DoorVideoService = GROUP + "DoorVideoService";

    @Route(path = _DoorVideoService)
    DoorVideoService getDoorVideoService();

}
