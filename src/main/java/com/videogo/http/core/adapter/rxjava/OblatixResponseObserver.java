/*
 * Sits between a Response stream and its downstream observer. It hands each response and error to
 * an OblatixResponseCallBack built around that observer instead of forwarding them directly.
 * Subscription and completion pass straight through. A VideoGoNetSDKException thrown by the
 * callback is printed and not rethrown.
 */
package com.videogo.http.core.adapter.rxjava;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.adapter.call.OblatixResponseCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * Oblatix Response Observer
 *
 * @param <T> the value type
 */
public final class OblatixResponseObserver<T> implements Observer<Response<T>> {
  public static final String TAG = "OblatixResponseObserver";

  public final Observer<? super Response<T>> child;

  public OblatixResponseCallBack callback;

  public OblatixResponseObserver(Observer<? super Response<T>> child) {
    this.child = child;
    // The callback receives the downstream observer, so onNext and onError reach the child only
    // through what the callback does.
    callback = new OblatixResponseCallBack<>(null, child);
  }

  @Override
  public void onSubscribe(Disposable d) {
    child.onSubscribe(d);
  }

  @Override
  public void onNext(Response<T> response) {
    try {
      callback.onResponse(response);
    } catch (VideoGoNetSDKException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Throwable t) {
    try {
      callback.onFailure(t);
    } catch (VideoGoNetSDKException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onComplete() {
    child.onComplete();
  }
}
