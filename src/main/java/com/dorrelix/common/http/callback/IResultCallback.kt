/*
 * Callback for operations that return no data, reporting either success or an error code with an
 * optional description.
 */
package com.dorrelix.common.http.callback

/**
 * 接口类 IResultCallback
 */
public interface IResultCallback {
    public fun onSuccess()

    public fun onError(errorCode: Int, errorDesc: String? = null)
}
