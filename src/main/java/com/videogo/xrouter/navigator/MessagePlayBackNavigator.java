/*
 * Binds the path /messageplayback/MessagePlayBackService to a getter that returns a
 * MessagePlayBackService and takes no extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.MessagePlayBackService;

/**
 * Description: 消息回放路由表
 */
public interface MessagePlayBackNavigator {
    String GROUP = "/messageplayback/";
    String _MessagePlayBackService = GROUP + "MessagePlayBackService";
    @Route(path = _MessagePlayBackService)
    MessagePlayBackService getMessagePlayBackService();
}
