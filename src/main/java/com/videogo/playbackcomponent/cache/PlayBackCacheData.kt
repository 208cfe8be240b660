/*
 * Cache entry type for the playback component. It passes every constructor argument unchanged to
 * BaseCacheData and only fixes the module name to PlayBackApplication.MODULE_NAME.
 */
package com.videogo.playbackcomponent.cache

import com.videogo.playbackcomponent.applicationlike.PlayBackApplication
import com.videogo.playerdata.base.BaseCacheData
import java.lang.reflect.Type

class PlayBackCacheData<T : Any>(key: String, cachePolicy: BaseCacheData.CachePolicy, userData: Boolean, type: Type, defaultValue: T) :
    BaseCacheData<T>(key, cachePolicy, userData, type, defaultValue) {
    override val moduleName: String get() {
        return PlayBackApplication.MODULE_NAME
    }
}
