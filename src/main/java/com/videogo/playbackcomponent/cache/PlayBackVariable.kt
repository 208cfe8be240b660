/*
 * Registry of the playback component's persisted preference entries. Each one is a
 * PlayBackCacheData with PERSIST_STORAGE policy and the userData flag set to true. Seven of the
 * eight hold Long timestamps with a 0L default and record when a cloud-storage or local-storage
 * popup or red dot was last shown. One holds a Boolean with a false default. Each key string
 * repeats its property name, so changing a key string stops reading values stored under the old
 * key.
 */
package com.videogo.playbackcomponent.cache

import com.videogo.playerdata.base.BaseCacheData.CachePolicy

object PlayBackVariable {

    /**
     * Time the cloud-off popup was last shown; 0L is the default passed in for when nothing has
     * been stored.
     */
    val CLOUD_OFF_POPUP_SHOW_TIME = PlayBackCacheData(
        "CLOUD_OFF_POPUP_SHOW_TIME", CachePolicy.PERSIST_STORAGE, true, Long::class.java, 0L
    )

    /**
     * 云存储到期的红点时间
     */
    val CLOUD_EXPIRE_REDDOT_TIME = PlayBackCacheData(
        "CLOUD_EXPIRE_REDDOT_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )

    /**
     * 云存储到期的弹窗时间
     */
    val CLOUD_EXPIRE_POPUP_SHOW_TIME = PlayBackCacheData(
        "CLOUD_EXPIRE_POPUP_SHOW_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )
    /**
     * This has its own key, so it is timed apart from CLOUD_EXPIRE_POPUP_SHOW_TIME and setting one
     * does not affect the other.
     */
    val CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME = PlayBackCacheData(
        "CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )

    /**
     * 云存储即将到期的弹窗时间
     */
    val CLOUD_WILLEXPIRE_POPUP_SHOW_TIME = PlayBackCacheData(
        "CLOUD_WILLEXPIRE_POPUP_SHOW_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )

    /**
     * 本地存储异常的红点时间
     */
    val LOACL_DEVICEEXCEPTION_REDDOT_TIME = PlayBackCacheData(
        "LOACL_DEVICEEXCEPTION_REDDOT_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )

    /**
     * 过滤提示
     */
    val PLAYBACK_FILTER_TIPS = PlayBackCacheData(
        "PLAYBACK_FILTER_TIPS",
        CachePolicy.PERSIST_STORAGE,
        true,
        Boolean::class.java,
        false
    )

    /**
     * 上次进入过期云存储的时间
     */
    val PLAYBACK_LASTINTO_EXPIRECLOUD_TIME = PlayBackCacheData(
        "PLAYBACK_LASTINTO_EXPIRECLOUD_TIME",
        CachePolicy.PERSIST_STORAGE,
        true,
        Long::class.java,
        0L
    )
}
