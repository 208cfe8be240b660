/*
 * Declares the single route built from GROUP, whose method returns the imported service type and
 * takes no extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.AliYunService;

public interface AliYunNavigator {
    String GROUP = "/aliyun/";
    String _AliYunService = GROUP + "AliYunService";

    @Route(path = _AliYunService)
    AliYunService getAliYunService();
}
