package com.dorrelix.common.http.callback

/**
 * 接口类 IEZIoTLoginAuthCallback
 */
public interface IEZIoTLoginAuthCallback {
    /**
     * 鉴权失败回调
     */
    public fun onAuthException()
}
