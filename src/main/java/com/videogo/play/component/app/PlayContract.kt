/*
 * Declares the module's presenter, which loads user data, and the perception callbacks for
 * application, network and login events.
 */
package com.videogo.play.component.app

interface PlayContract {

    /**
     * 本模块业务的P层定义
     */
    interface Presenter {
        fun initUserData()
    }

    /**
     * 本模块监听事件与业务定义
     */
    interface Perception {

        fun onApplicationCreate()

        fun onApplicationSwitch(foreground: Boolean, duration: Long)

        fun onNetworkChanged()

        fun onUserLogin()

        fun onUserLogout()
    }
}
