/*
 * Loads user data by registering this module's name with the player data cache.
 */
package com.videogo.play.component.app

import com.videogo.playerdata.base.PlayDataInstance

class PlayPresenter : PlayContract.Presenter {

    override fun initUserData() {
        // 注册模块数据缓存
        PlayDataInstance.registerModuleCache(PlayComponentInstance.MODULE_NAME)
    }
}
