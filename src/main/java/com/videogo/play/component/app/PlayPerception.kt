/*
 * Receives EventBus events on the main thread and forwards each one to the matching perception
 * callback, and the user login hook feeds the presenter. It is used through the shared INSTANCE,
 * which subscribes only once onApplicationCreate runs, so no event arrives before that. A flag
 * pairs logins with logouts so that user data is loaded once per session.
 */
package com.videogo.play.component.app

import com.videogo.eventbus.NetworkChangeEvent
import com.videogo.eventbus.mixedevent.ApplicationSwitchEvent
import com.videogo.eventbus.mixedevent.LoginEvent
import com.videogo.eventbus.mixedevent.LogoutEvent
import com.videogo.util.LogUtil
import io.realm.annotations.RealmModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Declared as a library Realm module with an empty class list.
 */
@RealmModule(classes = [], library = true)
class PlayPerception : PlayContract.Perception {

    companion object {
        const val TAG = "PlayPerceptionTag"

        val INSTANCE = PlayPerception()
    }

    private val presenter: PlayContract.Presenter = PlayPresenter()

    override fun onApplicationCreate() {
        LogUtil.debugLog(TAG, "main application create")
        // The isRegistered check makes a repeated onApplicationCreate harmless, since EventBus
        // throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onApplicationSwitch(foreground: Boolean, duration: Long) {
        LogUtil.debugLog(TAG, "application switch foreground: $foreground  duration:  $duration")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplicationSwitchEvent(event: ApplicationSwitchEvent) {
        LogUtil.debugLog(TAG, "EventBus ApplicationSwitchEvent $event")
        onApplicationSwitch(event.foreground, event.duration)
    }

    /**
     * Starts false. Only a successful login (code 0) sets it, and only a logout while it is set
     * clears it. As a result, repeated logins call onUserLogin once, and a logout without a prior
     * login does nothing.
     */
    private var loginFlag : Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent")
        // 登录成功后触发onUserLogin加载用户数据
        if (event.code == 0 && !loginFlag) {
            loginFlag = true
            onUserLogin()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent $event")
        // 注销后触发onUserLogout
        if (loginFlag) {
            loginFlag = false
            onUserLogout()
        }
    }

    override fun onNetworkChanged() {
        LogUtil.debugLog(TAG, "network changed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangedEvent(event: NetworkChangeEvent) {
        LogUtil.debugLog(TAG, "EventBus NetworkChangeEvent $event")
        onNetworkChanged()
    }

    override fun onUserLogin() {
        LogUtil.debugLog(TAG, "user login")
        presenter.initUserData()
    }

    override fun onUserLogout() {
        LogUtil.debugLog(TAG, "user logout")
    }
}
