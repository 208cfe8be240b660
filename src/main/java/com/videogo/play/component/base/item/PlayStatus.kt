/*
 * Player states read by LanItemDataHolder to enable or disable buttons. Only STATUS_PLAY and
 * STATUS_ENCRYPT get their own branches there.
 */
package com.videogo.play.component.base.item

/**
 * 播放状态
 */
enum class PlayStatus {

    STATUS_INIT,

    STATUS_START,

    STATUS_STOP,

    STATUS_PLAY,

    STATUS_PAUSE,

    STATUS_ENCRYPT,

    STATUS_FAIL
}
