/*
 * Gives routes to the update page and to an UpdateService instance; getUpdateService returns a
 * service object through the router instead of opening a page.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.UpdateService;

public interface UpdateNavigator {
    String GROUP = "/update/";
    String _UpdateService = GROUP + "UpdateService";
    String _UpdateActivity = GROUP + "UpdateActivity";

    /**
     * 跳转到更新页面
     */
    @Route(path = _UpdateActivity)
    void toUpdateActivity();

    /**
     * 获取UpdateService对象
     */
    @Route(path = _UpdateService)
    UpdateService getUpdateService();
}
