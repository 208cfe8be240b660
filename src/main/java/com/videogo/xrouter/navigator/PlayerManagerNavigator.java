/*
 * Declares two service routes under /playerManager/, one returning a RealPlayService and one a
 * PlayAlbumService, each taking no extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PlayAlbumService;
import com.videogo.xrouter.service.RealPlayService;

/**
 * Description: 播放器路由表
 */
public interface PlayerManagerNavigator {
    String GROUP = "/playerManager/";
    String _RealPlayService = GROUP + "RealPlayService";
    @Route(path = _RealPlayService)
    RealPlayService getRealPlayService();

    String _PlayAlbumService = GROUP + "PlayAlbumService";
    @Route(path = _PlayAlbumService)
    PlayAlbumService getPlayAlbumService();
}
