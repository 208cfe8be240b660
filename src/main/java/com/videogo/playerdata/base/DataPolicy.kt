package com.videogo.playerdata.base

/**
 * Source a data request should be served from.
 */
enum class DataPolicy {
    //从内存获取数据
    MEMORY,
    //从本地持久化存储获取数据
    LOCAL,
    //从远端网络获取数据
    REMOTE
}
