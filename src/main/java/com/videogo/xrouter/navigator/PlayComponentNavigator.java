/*
 * Maps a route path that has no group prefix to a getter returning the play component service.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.PlayComponentService;

public interface PlayComponentNavigator {

    @Route(path = _newReactPlayView)
    PlayComponentService getPlayComponentService();

    String _newReactPlayView = "/rn/newReactPlayView";

}
