/*
 * Declares one route, whose segment is DownloadHelper and whose method is declared to return a
 * DownloadService.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.DownloadService;

public interface DownloadNavigator {
    String GROUP = "/download111/";
    String _DownloadHelper = GROUP + "DownloadHelper";

    @Route(path = _DownloadHelper)
    DownloadService getDownloadService();

}
