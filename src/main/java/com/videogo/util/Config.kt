/*
 * Holds process-wide switches as plain mutable properties with defaults, read and changed directly
 * by other code.
 */
package com.videogo.util

object Config {
    /** 海外版本标记  */
    var intl: Boolean = false

    /** 海外版本标记，支持语言国际化  */
    var IS_INTL: Boolean = false

    /** 打印log开关  */
    var LOGGING: Boolean = true

    /** 猴子模式开关  */
    var MONKEY: Boolean = false

    /** 是否支持意见反馈  */
    var FEEKBACK: Boolean = false

    /** 是否统计  */
    var STAT_SWITCH: Boolean = true
}
