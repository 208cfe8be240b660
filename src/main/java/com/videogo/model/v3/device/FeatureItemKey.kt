/*
 * Gathers the string keys and type names used to look up device feature entries. The annotation
 * has source retention, so uses of it vanish at compile time, and its value lies in the companion
 * constants.
 */
package com.videogo.model.v3.device

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class FeatureItemKey {
    companion object{
        /**
         * Each value is the literal key, so renaming a Kotlin constant leaves its value unchanged.
         */
        const val json="json"
        const val support="support"
        /**
         * The Kotlin name enumx differs from its value, so lookups use the string enum.
         */
        const val enumx="enum" // 枚举
        const val bool="bool"
        const val dataType="dataType"
        const val dataValue="dataValue"
        const val dataDesc="dataDesc"
        const val support_cloud="support_cloud" // 云存储
        const val support_resolution="support_resolution" // 设备支持的码流类型
        const val support_record="support_record"
        const val support_upgrade="support_upgrade"
        const val support_reverse_direct="support_reverse_direct"
        const val support_unbind="support_unbind"
        const val support_quickplay="support_quickplay"
        const val support_quickplay_way="support_quickplay_way"
        const val support_nat_pass="support_nat_pass"
        const val support_talk="support_talk"
        const val encrypt_info="encrypt_info"
        const val new_playback_ecdh_crypt="new_playback_ecdh_crypt"
        const val new_realback_ecdh_crypt="new_realback_ecdh_crypt"
        const val switch_302="switch_302"
        const val video_quality="video_quality"
        const val alarm_detect_mode="alarm_detect_mode"
        const val panorama_url="panorama_url"
        const val privacy_switch="privacy_switch"
        /**
         * Likewise, constType stands for the string const.
         */
        const val constType="const"
        const val support_resolution_num="support_resolution_num"
        const val support_sdk_cap="support_sdk_cap"
        const val support_p2p_mode="support_p2p_mode"
    }
}
