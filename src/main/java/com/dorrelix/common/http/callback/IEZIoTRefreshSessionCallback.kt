package com.dorrelix.common.http.callback

/**
 * Called after a successful refresh with the new session id and refresh session id.
 */
public interface IEZIoTRefreshSessionCallback {
    /**
     * 回调刷新sessionId
     * @param session |sessionId
     * @param rfSession |刷新sessionId
     */
    public fun onRefreshSession(session: String, rfSession: String)
}
