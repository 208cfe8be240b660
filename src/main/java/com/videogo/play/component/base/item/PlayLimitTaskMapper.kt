/*
 * For a positive time, it stores the time in limitTime[0], waits that many seconds, then emits six
 * ticks one second apart, mapped to 5 down to 0. Otherwise it returns an empty observable.
 */
package com.videogo.play.component.base.item

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class PlayLimitTaskMapper(
    private val limitTime: LongArray
) : Function<Int, Observable<Long>> {
    override fun apply(time: Int): Observable<Long> {
        return if (time > 0) {
            limitTime[0] = time.toLong()
            Observable.interval(time.toLong(), 1, TimeUnit.SECONDS).take(6).map(
                PlayLimitRemainingMapper
            )
        } else Observable.empty()
    }
}
