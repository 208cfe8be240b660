/*
 * Application hook for the playback component: onCreate registers a module cache named MODULE_NAME
 * with PlayDataInstance, and getLevel reports 2.
 */
package com.videogo.playbackcomponent.applicationlike

import android.app.Application
import android.content.Context
import com.videogo.applicationlike.IApplicationLike
import com.videogo.playerdata.base.PlayDataInstance

class PlayBackApplication : Application(), IApplicationLike {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate() {
        super.onCreate()
        PlayDataInstance.registerModuleCache(MODULE_NAME)
    }

    override fun onPermissionsGranted() {

    }

    override fun getLevel(): Int {
        return 2
    }

    companion object {
        /**
         * PlayBackCacheData reports this same string as its module name, so its entries belong to
         * the cache registered in onCreate.
         */
        const val MODULE_NAME = "play_back_component"
    }
}
