/*
 * Keeps battery countdown values from 0 through 10 inclusive and drops all others.
 */
package com.videogo.play.component.base.item

import io.reactivex.functions.Predicate

object BatteryOperationCountdownFilter : Predicate<Long> {
    override fun test(left: Long): Boolean {
        return left in 0..10
    }
}
