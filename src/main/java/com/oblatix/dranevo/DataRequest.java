/*
 * Contract for requests that obtain a Result from local and remote sources. They can run
 * synchronously, with callbacks or as RxJava Observables. The executor and transform setters
 * return the request for chaining.
 */
package com.oblatix.dranevo;

import com.oblatix.dranevo.transform.Transform;

import io.reactivex.Observable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface DataRequest<Result, Error extends Throwable> {

    /**
     * As an interface field this is static and final, shared by all implementations. The thread
     * count is max(5, cores*2+1): 17 for 8 cores, and 5 for 1 core, since 3 is below 5.
     */
    ExecutorService mDefaultExecutorService = Executors.newFixedThreadPool(Math.max(5, Math.max(1, Runtime.getRuntime().availableProcessors()) * 2 + 1));

    void asyncGet(AsyncListener<Result, Error> listener);

    void asyncGet(AsyncFlowListener<Result, Error> listener);

    void asyncLocal(final AsyncListener<Result, Error> listener);

    void asyncRemote(final AsyncListener<Result, Error> listener);

    DataRequest<Result, Error> executor(Executor executor);

    Result get() throws Error;

    Result local();

    Result localRemote() throws Error;

    Result remote() throws Error;

    Result remoteLocal() throws Error;

    Observable<Result> rxGet();

    Observable<Result> rxLocal();

    Observable<Result> rxRemote();

    DataRequest<Result, Error> transform(Transform<Result> transform);
}
