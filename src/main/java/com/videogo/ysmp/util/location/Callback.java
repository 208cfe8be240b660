/*
 * Receives a location lookup's outcome: a result bean or a failure message.
 */
package com.videogo.ysmp.util.location;

public interface Callback {
    void onSuccess(LocationResult.ResultBean resultBean);

    void onFail(String failMsg);
}
