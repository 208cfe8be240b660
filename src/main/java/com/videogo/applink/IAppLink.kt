package com.videogo.applink

/**
 * Each method returning Boolean reports whether it navigated; defaultPageLink returns nothing.
 */
interface IAppLink {

    /**
     * 本地页面跳转
     * @return    是否成功跳转
     */
    fun classPageLink(): Boolean

    /**
     * H5页面跳转
     *
     * @return  是否跳转H5页面
     */
    fun h5PageLink(): Boolean

    /**
     * 跳转默认页面
     */
    fun defaultPageLink()

    /**
     * RN页面跳转
     */
    fun rnPageLink(): Boolean


    /**
     * 路由页面跳转
     */
    fun routerPageLink(): Boolean

}
