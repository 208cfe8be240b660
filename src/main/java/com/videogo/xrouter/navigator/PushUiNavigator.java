/*
 * Declares one route, /pushUi/PushUiServiceImpl, whose getter returns a PushUiService and takes no
 * extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PushUiService;

/**
 * Description: 推送ui路由
 */
public interface PushUiNavigator {
    //组
    String GROUP = "/pushUi/";
    String _PushUiServiceImpl = GROUP + "PushUiServiceImpl";

    @Route(path = _PushUiServiceImpl)
    PushUiService getPushUiService();
}
