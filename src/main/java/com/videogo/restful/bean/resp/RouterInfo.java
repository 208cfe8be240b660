/*
 * Pairs a Router with a list of WifiInfo entries, mapped from the server's router and
 * routerWifiInfo keys.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

@Serializable
public class RouterInfo {

    @Serializable(name = "router")
    public Router router;
    @Serializable(name = "routerWifiInfo")
    public List<WifiInfo> routerWifiInfo;

    public RouterInfo() {
    }

    public Router getRouter() {
        return router;
    }

    public List<WifiInfo> getRouterWifiInfo() {
        return routerWifiInfo;
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to it show through
     * getRouterWifiInfo.
     */
    public void setRouterWifiInfo(List<WifiInfo> routerWifiInfo) {
        this.routerWifiInfo = routerWifiInfo;
    }
}
