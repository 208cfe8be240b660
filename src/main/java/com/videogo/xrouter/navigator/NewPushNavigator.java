/*
 * Declares two routes under /newpush/ that each return an IIotPushClient, one at EzPushClient and
 * one at EzPushClientIntl, so a caller picks the client by which getter it calls.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.push.IIotPushClient;

/**
 * Description: 新推送路由表
 */
public interface NewPushNavigator {
    //组
    String GROUP = "/newpush/";

    String _EzPushClient = GROUP + "EzPushClient";

    @Route(path = _EzPushClient)
    IIotPushClient getEzPushClient();

    String _EzPushClientIntl = GROUP + "EzPushClientIntl";

    @Route(path = _EzPushClientIntl)
    IIotPushClient getEzPushClientIntl();
}
