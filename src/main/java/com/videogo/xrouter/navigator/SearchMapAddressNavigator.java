/*
 * Declares one route under /search_map/ whose getter returns a SquareMapService, the same return
 * type that SquareMapNavigator uses.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.SquareMapService;

public interface SearchMapAddressNavigator {
    //组
    String GROUP = "/search_map/";
    String _SearchAddressActivity = GROUP + "SearchAddressActivity";

    @Route(path = _SearchAddressActivity)
    SquareMapService getSearchAddressActivity();
}
