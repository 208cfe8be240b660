/*
 * Declares routes to web, mall, promotion, share, customer service and map pages, and a getter for
 * WebService. Five toWebViewActivity overloads all open the same common web page and differ only
 * in the extras they attach. The four-, five- and six-parameter forms each add one extra to the
 * previous one, while a separate two-parameter form sends only the URL and a hide-title flag.
 * toShareActivity has a second overload that also sends a screen capture as a byte array.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.WebService;

public interface WebNavigator {
    String GROUP = "/web/";
    String _PromotionActivity = GROUP + "PromotionActivity";
    String _ShareActivity = GROUP + "ShareActivity";
    String _CustomerServiceActivity = GROUP + "CustomerServiceActivity";
    /**
     * Written as a literal rather than GROUP plus a name, though both give /web/CommonWebActivity;
     * if GROUP changes, this path does not follow it.
     */
    String _WebActivity = "/web/CommonWebActivity";
    String _MapActivity = GROUP + "MapActivity";
    String _MallErrorActivity = GROUP + "MallErrorActivity";
    /**
     * Shared by toMallTabActivity and toMallTabActivityClearTop; the second only adds a flags
     * value to the same path.
     */
    String _MallTabActivity = GROUP + "MallTabActivity";
    /**
     * Resolved by getWebService to a WebService object rather than opened as a page.
     */
    String _WebService = GROUP + "WebService";

    /**
     *跳转到WebView
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra(".EXTRA_URL") String url);

    /**
     * 跳转到WebView
     * @param url
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra(".EXTRA_URL") String url, @Extra(".EXTRA_POST_DATA")String postData, @Extra("com.oblatix.smart.EXTRA_WEBVIEW_GOBACK")boolean webviewGoback, @Extra("com.oblatix.smart.EXTRA_TITLE")String title);

    /**
     * 跳转到WebView
     * @param url
     * @param webviewHeader true 显示title，false不显示title
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra(".EXTRA_URL") String url, @Extra(".EXTRA_POST_DATA")String postData, @Extra("com.oblatix.smart.EXTRA_WEBVIEW_GOBACK")boolean webviewGoback,
                           @Extra("com.oblatix.smart.EXTRA_TITLE")String title, @Extra("com.oblatix.smart.EXTRA_WEBVIEW_HEADER")boolean webviewHeader);

    /**
     * 跳转到WebView
     * @param url
     * @param webviewHeader true 显示title，false不显示title
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra(".EXTRA_URL") String url, @Extra(".EXTRA_POST_DATA")String postData, @Extra("com.oblatix.smart.EXTRA_WEBVIEW_GOBACK")boolean webviewGoback,
                           @Extra("com.oblatix.smart.EXTRA_TITLE")String title, @Extra("com.oblatix.smart.EXTRA_WEBVIEW_HEADER")boolean webviewHeader, @Extra("is_back_maintab")boolean bBackMainTab);

    /**
     * 跳转到WebView
     * @param url
     * @param bHideTitle true 不显示title，false显示title
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra(".EXTRA_URL") String url, @Extra("com.oblatix.smartEXTRA_WEBVIEW_HIDDEN_TITLE")boolean bHideTitle);

    /**
     * 跳转到我的商城页面
     */
    @Route(path = _MallTabActivity)
    void toMallTabActivity();

    /**
     * 跳转到我的商城页面
     */
    @Route(path = _MallTabActivity, flags = 0x14000000)
    void toMallTabActivityClearTop();

    /**
     * 跳转到促销页
     */
    @Route(path = _PromotionActivity)
    void toPromotionActivity();

    /**
     * 跳转到分享
     */
    @Route(path = _ShareActivity)
    void toShareActivity(@Extra("function") String function, @Extra("param") String param);

    /**
     * Uses the same share path as the two-argument overload; the capture bytes go as a third extra
     * under their own key, while function and param keep the same keys.
     */
    @Route(path = _ShareActivity)
    void toShareActivity(@Extra("function") String function, @Extra("param") String param, @Extra("com.oblatix.smartEXTRA_SHARE_SCREEN_CAPTURE") byte[] capture);

    /**
     * 跳转到客服页面
     */
    @Route(path = _CustomerServiceActivity)
    void toCustomerServiceActivity(@Extra(".EXTRA_CUSTOMER_LOC") String loc);

    /**
     * 跳转到地图
     */
    @Route(path = _MapActivity)
    void toMapActivity(@Extra("com.oblatix.smart.EXTRA_LATITUDE") double latitude, @Extra("com.oblatix.smart.EXTRA_LONGITUDE") double longitude);

    /**
     * 跳转到商城加载错误页面
     */
    @Route(path = _MallErrorActivity)
    void toMallErrorActivity();

    /**
     * 获取WebService对象
     */
    @Route(path = _WebService)
    WebService getWebService();
}
