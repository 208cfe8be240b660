/*
 * Retry handler in RxJava's retryWhen shape: while fewer than times retries are used, each error
 * becomes a delayTime-millisecond timer that triggers a retry, and after that the error passes
 * through.
 */
package com.videogo.http.core.adapter.rxjava

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(var times: Int, private var delayTime: Long) :
        Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Never reset, so times=2 allows two retries per instance.
     */
    var count = 0

    override fun apply(observable: Observable<Throwable>): ObservableSource<*>? {
        return observable.flatMap {
            if (this.count < this.times) {
                this.count++
                return@flatMap Observable.timer(this.delayTime, TimeUnit.MILLISECONDS)
            }
            Observable.error<Long>(it)
        }
    }
}
