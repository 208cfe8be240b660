/*
 * Sets up the play-data module, but only in the main process, and keeps its per-user state in step
 * with login and logout. attachBaseContext records the process name before onCreate checks it. In
 * any other process onCreate stops early, so this object never subscribes to events there. On
 * login the user cache is opened and four gray-config types are requested from the remote side. On
 * logout the device and user-config managers and the user memory cache are cleared. Both handlers
 * run on an EventBus background thread, not on the thread that posted the event.
 */
package com.videogo.playerdata

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.videogo.applicationlike.IApplicationLike
import com.videogo.constant.Constant
import com.videogo.data.configuration.GrayConfigRepository
import com.videogo.eventbus.mixedevent.LoginEvent
import com.videogo.eventbus.mixedevent.LogoutEvent
import com.videogo.model.v3.configuration.GrayConfigType
import com.videogo.playerdata.base.PlayDataInstance
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.playerdata.userconfig.UserConfigManager
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayDataApplication : Application(), IApplicationLike {
    private var processName: String? = null
    override fun onPermissionsGranted() {
        // do nothing
    }

    override fun attachBaseContext(base: Context) {
        processName = CommonUtils.getRunningProcessName(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Any process other than the main one returns here, so it never registers for login or
        // logout events and never registers the module cache.
        if (!TextUtils.equals(processName, Constant.PROCESS_NAME_MAIN)) return

        EventBus.getDefault().register(this@PlayDataApplication)
        PlayDeviceManger.INSTANCE.init()
        PlayDataInstance.registerModuleCache(MODULE_NAME)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLoginEvent(event: LoginEvent) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent")

        PlayDataInstance.initUserCache()
        // Passing null to asyncRemote means nothing is told when the fetch finishes.
        GrayConfigRepository.getGrayConfig(
            GrayConfigType.LIVE_PLAY_AD_WAIT_TIME, GrayConfigType.LIVE_PLAY_VALUE_ADD_HEIGHT,
            GrayConfigType.FILTER_SHOW_CONFIG, GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME
        ).asyncRemote(null)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLogoutEvent(event: LogoutEvent) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent \$event")

        PlayDeviceManger.INSTANCE.clear()
        UserConfigManager.INSTANCE.clear()
        PlayDataInstance.clearUserMemoryCache()
    }

    override fun getLevel(): Int {
        return 0
    }

    companion object {
        const val TAG = "PlayDataApplication"

        const val MODULE_NAME = "play_data_component"
    }
}
