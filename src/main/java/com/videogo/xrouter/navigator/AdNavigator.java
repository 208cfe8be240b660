/*
 * Declares one route built from GROUP, whose method returns an AdCacheService instead of taking
 * extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.AdCacheService;

public interface AdNavigator {

    String GROUP = "/advertisement/";
    String _AdCacheService = GROUP + "AdCacheService";

    @Route(path = _AdCacheService)
    AdCacheService getAdCacheService();
}
