/*
 * Process-wide mutable settings for cloud sharing and cloud-expiry prompts. They start from fixed
 * defaults that any code can overwrite, and toString prints all six on one line.
 */
package com.videogo.playbackcomponent.config.bean

object CloudShareConfig {
    var canShare = 1
    var repeatPlay = 3
    var continuousPlay = 10
    var cloudExpiredTipsDay = 7
    var cloudWillExpireTipsDay = 7
    var cloudBackDistance = 0

    override fun toString(): String {
        return "canShare:$canShare, repeatPlay:$repeatPlay,continuousPlay:$continuousPlay,cloudExpiredTipsDay$cloudExpiredTipsDay,cloudWillExpireTipsDay$cloudWillExpireTipsDay,cloudBackDistance $cloudBackDistance"
    }
}
