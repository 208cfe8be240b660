/*
 * Binds a BaseCacheData entry to the module name "play_data_component", passing key, policy, user
 * flag, type and default through unchanged.
 */
package com.videogo.playerdata.cache

import com.videogo.playerdata.base.BaseCacheData
import java.lang.reflect.Type

class PlayCacheData<T : Any>(
        key: String,
        cachePolicy: BaseCacheData.CachePolicy,
        userData: Boolean,
        type: Type,
        defaultValue: T
) : BaseCacheData<T>(key, cachePolicy, userData, type, defaultValue) {

    override val moduleName: String
        get() = "play_data_component"
}
