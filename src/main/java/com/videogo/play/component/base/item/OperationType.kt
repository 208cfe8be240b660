/*
 * Identifies each function button. It serves as the key of operationInfoMap, so a holder keeps at
 * most one entry per type.
 */
package com.videogo.play.component.base.item

/**
 * 功能按钮类型
 */
enum class OperationType {
    //功能按钮
    PLAY,
    SOUND,
    CAPTURE,
    RECORD,
    PTZ,
    /**
     * When LAN playback is not running, TALK, PLAY_BACK and VIDEO_LEVEL are exempt from being
     * disabled.
     */
    TALK,
    FISH_EYE,
    MICROSCOPE,
    LIGHT,
    ALARM,
    PRIVACY,
    PRIVATE_CLOUD,
    VIDEO_LEVEL,
    MULTI_WINDOW,
    SHARE,
    SETTING,
    FLOW_STATISTIC,
    ENLARGE,
    PLAY_BACK,
    SMART_STATISTIC,
    LEAVE_MESSAGE
}
