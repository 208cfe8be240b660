/*
 * Turns an elapsed tick count into the alarm countdown left: count minus ticks, so 30 minus 4
 * gives 26.
 */
package com.videogo.play.component.base.item

import io.reactivex.functions.Function

/**
 * 告警成功等待倒计时
 */
class AlarmSucceedCountdownMapper(
    private val count: Int
) : Function<Long, Long> {
    override fun apply(time: Long): Long {
        return count - time
    }
}
