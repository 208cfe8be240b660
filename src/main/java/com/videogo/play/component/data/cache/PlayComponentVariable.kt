/*
 * Declares a cache entry that is saved to persistent storage, holds a primitive long and defaults
 * to 0.
 */
package com.videogo.play.component.data.cache

import com.videogo.playerdata.base.BaseCacheData

object PlayComponentVariable {
    /**
     * key:设备序列号 value:告警时间戳
     */
    val ALARM_TIME_MAP = PlayComponentCacheData<Long>(
        "ALARM_TIME_MAP",
        BaseCacheData.CachePolicy.PERSIST_STORAGE,
        false, Long::class.javaPrimitiveType!!, 0L
    )
}
