/*
 * Exposes one route that returns the YsmpSdkService object registered at /ysmp/YsmpSdkService;
 * nothing here opens a page.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.YsmpSdkService;

public interface YsmpSdkNavigator {
    String GROUP = "/ysmp/";
    String _YsmpSdkService = GROUP + "YsmpSdkService";

    /**
     * 获取YsmpSdkService对象
     */
    @Route(path = _YsmpSdkService)
    YsmpSdkService getService();
}
