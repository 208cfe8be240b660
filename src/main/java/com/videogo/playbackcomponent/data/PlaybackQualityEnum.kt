/*
 * Defines two playback quality levels, with codes 1 and 2. getString maps each level to its
 * Chinese display label, and its exhaustive when needs a new branch for any added constant.
 */
package com.videogo.playbackcomponent.data

enum class PlaybackQualityEnum(var value:Int) {
    QUALITY_HD(1),                   // 高清
    QUALITY_BALANCED(2);             // 省流量

    companion object {
        fun getString(type: PlaybackQualityEnum): String {
            var string = when (type) {
                QUALITY_HD -> {
                    "高清"
                }
                QUALITY_BALANCED -> {
                    "省流量"
                }
            }
            return string
        }
    }
}
