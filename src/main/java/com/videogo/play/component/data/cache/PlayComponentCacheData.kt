/*
 * Defines a cache entry type that behaves like BaseCacheData except that it always reports
 * "play_component" as its module name.
 */
package com.videogo.play.component.data.cache

import com.videogo.playerdata.base.BaseCacheData
import java.lang.reflect.Type

/**
 * 重写 [BaseCacheData] 的 [BaseCacheData.getModuleName] 方法
 * 赋值 "play_component" 给 [BaseCacheData.getModuleName]
 */
class PlayComponentCacheData<T : Any>(
    key: String,
    cachePolicy: BaseCacheData.CachePolicy,
    userData: Boolean,
    type: Type,
    defaultValue: T
) : BaseCacheData<T>(key, cachePolicy, userData, type, defaultValue) {
    /**
     * This is a getter with no backing field, so every instance returns this same constant
     * whatever its key or policy.
     */
    override val moduleName: String get() = "play_component"
}
