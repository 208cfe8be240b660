/*
 * Declares one route, which returns a PlayBackService. Its getter is bound to the path under
 * GROUP2 "/playbacklive/", not to a path under GROUP "/playback/".
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PlayBackService;

/**
 * Description: 回放路由表
 */
public interface PlayBackNavigator {
    String GROUP = "/playback/";
    String _PlayBackService = GROUP + "PlayBackService";
    String GROUP2 = "/playbacklive/";
    String _PlayBackLiveService = GROUP2 + "PlayBackLiveService";
    @Route(path = _PlayBackLiveService)
    PlayBackService getPlayBackService();

}
