/*
 * Keeps one CacheContainer per module name in a shared map, creating entries on demand.
 * initUserCache snapshots the containers under the map's lock and calls each one's initUserCache
 * on the short pool, while clearUserMemoryCache calls each one's clearUserMemoryCache on the
 * calling thread.
 */
package com.videogo.playerdata.base

import android.util.ArrayMap
import com.google.gson.Gson

object PlayDataInstance {

    /**
     * Shared by every module; the code below writes to it only under its own lock, and walks it
     * from the pool only under that lock.
     */
    val cacheContainerMap by lazy { ArrayMap<String, CacheContainer>() }

    /**
     * Runs later on the short pool, so the entry may be missing right after this returns; an
     * existing entry for the name is kept.
     */
    fun registerModuleCache(moduleName: String) {
        executeTask {
            synchronized(cacheContainerMap) {
                if (cacheContainerMap[moduleName] == null) {
                    val container = CacheContainer(moduleName)
                    cacheContainerMap[moduleName] = container
                }
            }
        }
    }

    fun getCacheContainer(moduleName: String): CacheContainer {
        var container: CacheContainer? = cacheContainerMap[moduleName]
        if (container == null) {
            synchronized(cacheContainerMap) {
                container = cacheContainerMap[moduleName]
                // Rechecks under the lock so that two callers who both missed the first read add
                // only one container.
                if (container == null) {
                    container = CacheContainer(moduleName)
                    cacheContainerMap[moduleName] = container!!
                }
            }
        }
        return container!!
    }

    //初始化所有用户相关的缓存
    internal fun initUserCache() {
        executeTask {
            val containers = synchronized(cacheContainerMap) { cacheContainerMap.values.toList() }
            containers.forEach { value ->
                value.initUserCache()
            }
        }
    }

    //清除所有用户相关的内存缓存
    internal fun clearUserMemoryCache() {
        cacheContainerMap.values.forEach { value ->
            value.clearUserMemoryCache()
        }
    }

    val gson by lazy { Gson() }
}
