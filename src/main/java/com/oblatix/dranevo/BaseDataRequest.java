/*
 * Base for requests that read a Result from a local and a remote source. Subclasses override
 * rawLocal and rawRemote, which return null by default. The public getters pick or combine those
 * sources and pass the chosen value through the registered transforms once, in the order they were
 * added. asyncLocal runs local() on the executor and delivers the result on the main thread. The
 * rx methods wrap the synchronous calls in Observables that run when subscribed.
 */
package com.oblatix.dranevo;

import android.os.Handler;
import android.os.Looper;

import com.oblatix.dranevo.transform.Transform;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class BaseDataRequest<Result, Error extends Throwable> implements DataRequest<Result, Error> {

    /**
     * Static, so one main-looper handler is shared by every request instance.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the first transform call; the list is not synchronized.
     */
    public List<Transform<Result>> mTransforms;

    public Executor mExecutor;

    public BaseDataRequest(){
        // Starts on the pool shared through DataRequest.
        this.mExecutor = mDefaultExecutorService;
    }

    @Override
    public final void asyncLocal(final AsyncListener<Result, Error> listener) {
        // local() runs on an executor thread, so rawLocal overrides must work off the main thread.
        // The read still happens when the listener is null.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = local();
                if(listener != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result, From.LOCAL);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final DataRequest<Result, Error> executor(Executor executor) {
        // Passing null restores the shared pool; it returns this for chaining.
        this.mExecutor = executor != null ? executor : mDefaultExecutorService;
        return this;
    }

    @Override
    public final Result local() {
        return wrap(rawLocal(null));
    }

    @Override
    public Result remote() throws Error {
        return wrap(rawRemote(null));
    }

    /**
     * Local first; the remote source is asked only when the local store gives nothing.
     */
    @Override
    public Result localRemote() throws Error {
        // The transforms run once, on whichever value is chosen; if both sources give null, the
        // transforms receive null.
        Result result = rawLocal(null);
        return wrap(result != null ? result : rawRemote(null));
    }

    /**
     * Remote first; the local store answers only when the remote source gives nothing.
     */
    @Override
    public Result remoteLocal() throws Error {
        Result result = rawRemote(null);
        return wrap(result != null ? result : rawLocal(null));
    }

    public final void runOnUiThread(Runnable runnable){
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs later.
        if(Looper.myLooper() != Looper.getMainLooper()){
            mHandler.post(runnable);
        }else{
            runnable.run();
        }
    }

    @Override
    public Observable<Result> rxGet() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) {
                // get() runs when subscribed, on the subscribing thread unless a scheduler is
                // applied. Any Throwable, including a RuntimeException, becomes onError.
                if(!emitter.isDisposed()) {
                    try {
                        Result result = get();
                        emitter.onNext(result);
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    @Override
    public Observable<Result> rxLocal() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    Result res = local();
                    emitter.onNext(res);
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<Result> rxRemote() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    try {
                        Result res = remote();
                        emitter.onNext(res);
                        emitter.onComplete();
                    } catch (Throwable error) {
                        emitter.onError(error);
                    }
                }
            }
        });
    }

    /**
     * These defaults make an unoverridden source act as empty. This class always passes null as
     * the argument.
     */
    public Result rawLocal(Result local) {
        return null;
    }

    public Result rawRemote(Result remote) throws Error {
        return null;
    }

    @Override
    public final DataRequest<Result, Error> transform(Transform<Result> transform) {
        if (mTransforms == null) {
            mTransforms = new ArrayList<>();
        }
        mTransforms.add(transform);
        return this;
    }

    /**
     * Each transform receives the previous output; with A added before B, the result is B(A(r)).
     * With no transforms, the value comes back unchanged.
     */
    public Result wrap(Result result) {
        if (mTransforms != null) {
            for (Transform<Result> transform : mTransforms) {
                result = transform.transform(result);
            }
        }
        return result;
    }
}
