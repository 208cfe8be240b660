/*
 * Listener with a success outcome only, taking the result value.
 */
package com.videogo.ysmp.data.http;

public interface SuccessCallback<T> {
    public void onSuccess(T t);
}
