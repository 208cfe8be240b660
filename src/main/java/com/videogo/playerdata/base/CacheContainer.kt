package com.videogo.playerdata.base

import com.tencent.mmkv.MMKV
import com.videogo.util.LocalInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * One per module: module data goes to the "<module>_module" store, user data to a per-user store.
 */
class CacheContainer(val moduleName: String) {
    val moduleMemoryCache: MutableMap<String, Any> by lazy {
        ConcurrentHashMap()
    }
    val userMemoryCache: MutableMap<String, Any> by lazy {
        ConcurrentHashMap()
    }
    val modulePersistStorage: MMKV by lazy {
        MMKV.mmkvWithID("${moduleName}_module")
    }
    //当前用户的持久化存储，由 initUserCache 创建，clearUserMemoryCache 时置空
    var userPersistStorage: MMKV? = null

    fun clearUserMemoryCache() {
        userMemoryCache.clear()
        // With the store null, user-scoped reads and writes work on memory alone until
        // initUserCache runs again.
        userPersistStorage = null
    }

    fun initUserCache() {
        // An existing store is kept, so a second call without a clear keeps the first user's
        // store.
        if (null == userPersistStorage) {
            // The whole userID names the store: "abcdefgh" gives "play_data_component_abcdefgh",
            // so each user has a store of their own. A null userID gives the suffix "null".
            userPersistStorage = MMKV.mmkvWithID("${moduleName}_${LocalInfo.getInstance().userID}")
        }
    }
}
