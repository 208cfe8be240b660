/*
 * Declares one route under /square_map/ whose getter returns a SquareMapService, the same type
 * that SearchMapAddressNavigator returns.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.SquareMapService;

/**
 * Description: 广场地图路由表
 */
public interface SquareMapNavigator {
    //组
    String GROUP = "/square_map/";
    String _ShareMapActivity = GROUP + "ShareMapActivity";

    @Route(path = _ShareMapActivity)
    SquareMapService getShareMapActivity();
}
