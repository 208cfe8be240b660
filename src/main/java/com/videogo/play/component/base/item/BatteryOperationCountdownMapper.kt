/*
 * Turns elapsed ticks into the battery countdown left, count minus ticks, so 10 minus 3 gives 7.
 */
package com.videogo.play.component.base.item

import io.reactivex.functions.Function

class BatteryOperationCountdownMapper(
    private val count: Int
) : Function<Long, Long> {
    override fun apply(times: Long): Long = count - times
}
