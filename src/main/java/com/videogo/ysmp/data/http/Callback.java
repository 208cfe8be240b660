/*
 * Result listener that HttpClient calls with a parsed model or a local error model.
 */
package com.videogo.ysmp.data.http;

public interface Callback<T> {
    public void onSuccess(T t);
    public void onFail(T t);
}
