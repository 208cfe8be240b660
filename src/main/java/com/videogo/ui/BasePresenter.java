/*
 * Tracks RxJava subscriptions in one CompositeDisposable so that release() cancels them together.
 * The async overloads add subscribeOn and observeOn(mainThread) and then pass the result to the
 * matching synchronous subscribe, which registers the disposable. Finished subscriptions stay in
 * the container until release().
 */
package com.videogo.ui;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public class BasePresenter implements BaseContract.Presenter {


    /**
     * clear() disposes the entries but leaves the container usable, so the presenter can subscribe
     * again after release().
     */
    public CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    private void addSubscription(Disposable s) {
        mCompositeSubscription.add(s);
    }

    private void removeSubscription(Disposable s) {
        mCompositeSubscription.remove(s);
    }

    @Override
    public void release() {
        mCompositeSubscription.clear();
    }

    @Override
    public <T> void subscribe(Observable<T> o, Observer<T> subscriber) {
        o.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered before it is forwarded, so a release() during the subscriber's
                // onSubscribe still disposes this subscription.
                addSubscription(d);
                subscriber.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                subscriber.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        });
    }

    @Override
    public <T> void subscribeAsync(Observable<T> o, Observer<T> subscriber) {
        subscribe(o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), subscriber);
    }

    @Override
    public <T> void subscribe(Observable<T> o, Consumer<T> subscriber) {
        // This subscription has no error callback, so RxJava routes any error to its global error
        // handler.
        final Disposable subscribe = o.subscribe(subscriber);
        addSubscription(subscribe);
    }

    @Override
    public <T> void subscribeAsync(Observable<T> o, Observer<T> subscriber, Executor exec) {
        // A null executor falls back to the io scheduler, the same as the two-argument overload.
        subscribe(o.subscribeOn(exec != null ? Schedulers.from(exec) : Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), subscriber);
    }

    @Override
    public <T> void subscribeAsync(Observable<T> o, Consumer<T> subscriber) {
        subscribe(o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                subscriber);
    }
}
