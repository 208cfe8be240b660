/*
 * Lifecycle states of a function button. LanItemDataHolder switches buttons between INIT and
 * DISABLE by play status and leaves OPERATING buttons untouched once playing stops.
 */
package com.videogo.play.component.base.item

/**
 * 功能按钮状态
 */
enum class OperationStatus {
    INIT,

    REQUESTING,

    OPERATING,

    FAIL,

    STOPPING,

    STOPPED,

    DISABLE,

    /**
     * Returned by lookups for button types that were never built.
     */
    NOT_SUPPORT
}
