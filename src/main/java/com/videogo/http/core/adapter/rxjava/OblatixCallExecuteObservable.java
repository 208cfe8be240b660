/*
 * Runs a Retrofit call synchronously on subscription and emits its Response through an
 * OblatixResponseObserver that wraps the downstream observer. Each subscriber gets its own clone
 * of the call. The disposable handed downstream cancels that clone, and cancellation is checked
 * before each emission so that nothing is delivered after disposal.
 */
package com.videogo.http.core.adapter.rxjava;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Oblatix Call Execute Observable
 *
 * @param <T> the value type
 */
public final class OblatixCallExecuteObservable<T> extends Observable<Response<T>> {
  public final Call<T> originalCall;

  public OblatixCallExecuteObservable(Call<T> originalCall) {
    this.originalCall = originalCall;
  }

  @Override public void subscribeActual(Observer<? super Response<T>> observer) {
    // Since Call is a one-shot type, clone it for each new observer.
    Call<T> call = originalCall.clone();
    // Responses reach the observer only through OblatixResponseObserver. Disposing cancels the
    // cloned call.
    Observer child = new OblatixResponseObserver<T>(observer);
    child.onSubscribe(new CallDisposable(call));

    Response<T> response = null;
    boolean completedNormally = false;
    try {
      response = call.execute();
      // Disposal may happen while execute blocks, so the cancel flag is re-read before onNext and
      // again before onComplete.
      if (!call.isCanceled()) {
        child.onNext(response);
      }
      if (!call.isCanceled()) {
        completedNormally = true;
        child.onComplete();
      }
    } catch (Throwable t) {
      Exceptions.throwIfFatal(t);
      // If onComplete itself threw, onError can no longer be sent, so the error goes to the RxJava
      // global handler instead.
      if (completedNormally) {
        RxJavaPlugins.onError(t);
      } else if (!call.isCanceled()) {
        try {
          child.onError(t);
        } catch (Throwable t2) {
          Exceptions.throwIfFatal(t2);
          // When onError itself throws, both throwables are combined so that neither is lost.
          RxJavaPlugins.onError(new CompositeException(t, t2));
        }
      }
    }
  }

  public static final class CallDisposable implements Disposable {
    public final Call<?> call;

    public CallDisposable(Call<?> call) {
      this.call = call;
    }

    @Override
    public void dispose() {
      this.call.cancel();
    }

    @Override
    public boolean isDisposed() {
      // The disposed state mirrors the call's cancel flag, so cancelling the call by any route
      // also reads as disposed.
      return this.call.isCanceled();
    }
  }
}
