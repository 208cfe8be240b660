/*
 * Open base holder with a lateinit root view that ignores configuration changes, leaving
 * orientation handling to subclasses.
 */
package com.videogo.playbackcomponent.ui.holder

import android.content.res.Configuration
import android.view.View

open class YsCommonHolder: IPlaybackHolderRelay {

    internal lateinit var mRootView: View

    // 横竖屏处理由各子类自己处理
    override fun onConfigurationChanged(newConfig: Configuration) {

    }

}
