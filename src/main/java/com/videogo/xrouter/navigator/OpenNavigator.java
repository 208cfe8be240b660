/*
 * Declares five routes that each return an OpenService and take no extras. The first three paths
 * are built from GROUP "/open/". The last two are full literals in groups of their own, so editing
 * GROUP moves only the first three.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.OpenService;

/**
 * Description: 对外路由表
 */
public interface OpenNavigator {
    //组
    String GROUP = "/open/";

    String _DDService = GROUP + "DDService";
    @Route(path = _DDService)
    OpenService getDDService();

    String _TencentService = GROUP + "TencentService";
    @Route(path = _TencentService)
    OpenService getTencentService();

    String _TaobaoService = GROUP + "TaobaoService";
    @Route(path = _TaobaoService)
    OpenService getTaobaoService();

    String _AlipayService = "/alipay/AlipayService";
    @Route(path = _AlipayService)
    OpenService getAlipayService();

    String _WXService = "/wexinpay/WXService";
    @Route(path = _WXService)
    OpenService getWXService();

}
