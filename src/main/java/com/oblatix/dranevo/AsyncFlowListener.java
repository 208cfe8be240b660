package com.oblatix.dranevo;

/**
 * Receives the local result and then the remote one of an asynchronous request on the main
 * thread, or the error that ended it. Each callback does nothing unless overridden.
 */
public abstract class AsyncFlowListener<Result, Error extends Throwable> {

    public void onLocal(Result result) {
    }

    public void onRemote(Result result) {
    }

    public void onError(Error error) {
    }
}
