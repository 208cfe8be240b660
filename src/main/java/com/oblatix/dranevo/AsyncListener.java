package com.oblatix.dranevo;

/**
 * Receives one result of an asynchronous request on the main thread, with where it came from, or
 * the error that ended it. onError does nothing unless overridden.
 */
public abstract class AsyncListener<Result, Error extends Throwable> {

    public abstract void onResult(Result result, From from);

    public void onError(Error error) {
    }
}
