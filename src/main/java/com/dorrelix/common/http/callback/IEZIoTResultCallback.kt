/*
 * Callback that receives a typed result on success or an error code with an optional description.
 */
package com.dorrelix.common.http.callback

/**
 * 接口类 IEZIoTResultCallback
 */
public interface IEZIoTResultCallback<T> {
    public fun onSuccess(data: T)

    public fun onError(errorCode: Int, errorDesc: String? = null)
}
