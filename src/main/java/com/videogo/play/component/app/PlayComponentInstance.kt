package com.videogo.play.component.app

import com.videogo.constant.Constant

/**
 * 本模块单例
 */
object PlayComponentInstance {
    /**
     * 本模块名
     */
    const val MODULE_NAME = "play_component"
    /**
     * 当前进程名
     */
    var processName: String? = Constant.PROCESS_NAME_MAIN
}
