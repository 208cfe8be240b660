/*
 * Message-module application hook. It records the process name on attach, and onCreate registers
 * it on EventBus and initializes the notice and leave-message caches. On login it fetches
 * message-type data in the background. The other lifecycle callbacks only log, and getLevel
 * returns 0.
 */
package com.videogo.message.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.videogo.applicationlike.IApplicationLike
import com.videogo.common.NoticeInfoManager
import com.videogo.data.message.MsgTypeRepository
import com.videogo.eventbus.mixedevent.LoginEvent
import com.videogo.eventbus.mixedevent.LogoutEvent
import com.videogo.message.LeaveMessageCache
import com.videogo.util.CommonUtils
import com.videogo.util.GlobalVariable
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgApplicationLike : Application(), IApplicationLike {

    companion object {
        const val TAG: String = "MsgApplicationLike"
    }

    /**
     * Set in attachBaseContext, which runs before onCreate, and only logged here.
     */
    var mProcessName: String? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        mProcessName = CommonUtils.getRunningProcessName(base)
        Log.i(TAG, "attachBaseContext:$mProcessName")
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LogUtil.i(TAG, "onConfigurationChanged")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.i(TAG, "onCreate")
        // Registration lets the ASYNC subscribers below receive LoginEvent and LogoutEvent.
        EventBus.getDefault().register(this)
        NoticeInfoManager.init(this)
        LeaveMessageCache.init(this)
    }

    override fun onPermissionsGranted() {
        LogUtil.i(TAG, "onPermissionsGranted")
    }

    /**
     * ASYNC mode runs this handler on a background thread rather than the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLoginEvent(event: LoginEvent?) {
        LogUtil.d(TAG, "EventBus LoginEvent")

        // 登录成功后，获取消息分类列表
        GlobalVariable.OBLATIX_MSG_NEWSURLS.get()?.let { urls ->
            if (urls.isNotEmpty()) {
                // 存在具体值，在获取newsUrls的msgType信息
                MsgTypeRepository.getMsgTypeNews(urls)
                    .asyncRemote(null)
            } else {
                // 不存在具体值，获取全部消息分类
                MsgTypeRepository.getMsgTypeInfos()
                    .asyncRemote(null)
            }
        } ?: run {
            // A null newsUrls takes the same path as an empty one and fetches every message type.
            MsgTypeRepository.getMsgTypeInfos()
                .asyncRemote(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLogoutEvent(event: LogoutEvent?) {
        // Logout is only logged, and no cache is cleared here.
        LogUtil.d(TAG, "EventBus LogoutEvent")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.i(TAG, "onLowMemory")
    }

    override fun onTerminate() {
        super.onTerminate()
        LogUtil.i(TAG, "onTerminate")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.i(TAG, "onTrimMemory")
    }
}
