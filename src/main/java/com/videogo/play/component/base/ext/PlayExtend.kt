/*
 * Top-level helpers for play components: run work on the short-task pool from ThreadManager,
 * subscribe to an Observable on the IO scheduler with callbacks delivered on the Android main
 * thread, and show toasts using the context held by LocalInfo.
 */
package com.videogo.play.component.base.ext

import androidx.annotation.StringRes
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.ThreadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * 转为线程池执行
 */
fun executeTask(runnable: () -> Unit = {}) {
    ThreadManager.getShortPool().execute { runnable.invoke() }
}

/**
 * 请求数据
 * onNext: 请求数据成功的回调
 * onError: 请求数据失败的回调
 * onComplete: 请求数据完成的回调
 */
fun <T : Any> rxAsync(
    observable: Observable<T>,
    onNext: (t: T) -> Unit = {},
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    onComplete: () -> Unit = {}
): Disposable {
    // Upstream work runs on Schedulers.io(), and onNext, onError and onComplete all run on the
    // main thread. By default an error is only printed. Disposing the returned Disposable stops
    // any further callbacks.
    return observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = onNext,
            onError = onError,
            onComplete = onComplete,
        )
}

/**
 * 显示Toast
 * @param stringId : String id
 */
fun showToast(@StringRes stringId: Int) {
    CommonUtils.showToast(LocalInfo.getInstance().context, stringId)
}

/**
 * 显示Toast
 * @param msg : 自定义String
 */
fun showToast(msg: String) {
    CommonUtils.showToast(LocalInfo.getInstance().context, msg)
}
