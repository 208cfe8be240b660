/*
 * Abstract Observable that adds a one-call subscribe, running upstream work on the io scheduler
 * and delivering each item to a consumer on the Android main thread.
 */
package com.videogo.user.utils;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Silences the lint check for the Disposable that reducedSubscribe discards.
 */
@SuppressLint("CheckResult")
public abstract class RxObservable<T> extends Observable<T> {

    public void reducedSubscribe(Consumer<? super T> onNext) {
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
}
