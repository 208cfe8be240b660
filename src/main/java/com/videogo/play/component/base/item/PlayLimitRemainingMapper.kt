/*
 * The remaining count is 5 minus the tick index, so tick 0 gives 5.
 */
package com.videogo.play.component.base.item

import io.reactivex.functions.Function

object PlayLimitRemainingMapper : Function<Long, Long> {
    override fun apply(count: Long): Long {
        return 5 - count
    }
}
