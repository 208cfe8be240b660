/*
 * Declares the play module's cache entries as PlayCacheData values, all marked as user data, each
 * with a key, a storage policy, the stored type and a default.
 */
package com.videogo.playerdata.cache

import com.videogo.playerdata.base.BaseCacheData

object PlayDataVariable {

    /**
     * This is the only entry using MEMORY_CACHE; the others use PERSIST_STORAGE.
     */
    val NET_TIP_SHOWN = PlayCacheData("NET_TIP_SHOWN",
            BaseCacheData.CachePolicy.MEMORY_CACHE,
            true,
            Boolean::class.java,
            false
    )

    //后返回广告上次关闭的广告的id
    val PREVIEW_BACK_AD_CLOSE = PlayCacheData(
            "PREVIEW_BACK_AD_CLOSE",
            BaseCacheData.CachePolicy.PERSIST_STORAGE,
            userData = true,
            String::class.java,
            ""
    )

    //FEC四分屏提示
    val FEC_4PTZ_HINT_SHOW_FLAG = PlayCacheData(
            "FEC_4PTZ_HINT_SHOW_FLAG",
            BaseCacheData.CachePolicy.PERSIST_STORAGE,
            userData = true,
            Boolean::class.java,
            false
    )
}
