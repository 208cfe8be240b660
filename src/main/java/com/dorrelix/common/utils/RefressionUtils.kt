/*
 * Refreshes the login session by sending the stored refresh session id to the API gateway login
 * endpoint, and lets only one thread run a refresh at a time. refreshSessionAddLock is the entry
 * point: the first caller marks a refresh as running and closes a ConditionVariable, and later
 * callers block on it until releaseRefreshSessionLock opens it. refreshSessionInfo builds the PUT
 * request, and saveRefreshSessionInfo runs it and maps the response code to one of three result
 * constants. On success the new ids go into LocalInfo and the refresh callbacks are notified. When
 * the result is REFRESH_SESSION_ERROR_TO_LOGIN, handleRefreshSessionFail clears both stored ids
 * and calls the auth callback.
 */
package com.dorrelix.common.utils

import android.os.ConditionVariable
import android.text.TextUtils
import com.dorrelix.common.exception.DorreLixException
import com.dorrelix.common.http.bean.RestfulBaseInfo
import com.dorrelix.common.http.callback.IEZIoTLoginAuthCallback
import com.dorrelix.common.http.callback.IEZIoTRefreshSessionCallback
import com.dorrelix.common.http.core.client.OblatixHttpClient
import com.dorrelix.common.model.RefreshSessionInfo
import com.dorrelix.common.model.RefreshSessionInfoResp
import com.google.gson.reflect.TypeToken
import com.videogo.util.ConnectionDetector
import com.videogo.util.GlobalVariable
import com.videogo.util.JsonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.FormBody
import okhttp3.Request

internal object RefressionUtils {
    private val TAG = RefressionUtils::class.java.simpleName
    /**
     * REFRESH_SESSION_ERROR_TO_LOGIN means the server rejected the refresh session itself;
     * REFRESH_SESSION_FAIL covers every other failure.
     */
    const val REFRESH_SESSION_SUCCESS = 0
    const val REFRESH_SESSION_ERROR_TO_LOGIN = 1
    const val REFRESH_SESSION_FAIL = 2

    /**
     * Volatile so checkRefreshSessionLock can read it without the monitor; writes happen while
     * holding the conditionVariable lock.
     */
    @Volatile
    private var isRefreshSessioning: Boolean = false
    /**
     * Closed while a refresh runs and opened when it ends, so all waiting threads wake together.
     */
    private val conditionVariable: ConditionVariable = ConditionVariable()

    /**
     * A caller that only waited for another thread's refresh gets REFRESH_SESSION_SUCCESS without
     * that refresh's outcome being checked; only the caller that ran the refresh gets the mapped
     * result.
     */
    @JvmStatic
    fun refreshSessionAddLock(): Int {
        LogUtil.d(TAG, "refreshSessionAddLock----1 thread " + Thread.currentThread())
        var waitForOther = false
        // Check and set happen under one monitor, so two threads cannot both see false and both
        // start a refresh.
        synchronized(conditionVariable) {
            if (isRefreshSessioning) {
                waitForOther = true
            } else {
                isRefreshSessioning = true
                // Closing before the monitor is left makes the next caller block rather than pass
                // through an already open variable.
                conditionVariable.close()
            }
        }
        if (waitForOther) {
            checkRefreshSessionLock()
            return REFRESH_SESSION_SUCCESS
        }
        val localInfo = LocalInfo.getInstance()
        var result: Int
        LogUtil.d(TAG, "refreshSessionAddLock----3 ")
        // Serializes the network call. The flag is read again because releaseRefreshSessionLock or
        // handleRefreshSessionFail may have cleared it since; in that case no request is sent and
        // success is returned.
        synchronized(RefressionUtils::class.java) {
            LogUtil.d(TAG, "refreshSessionAddLock----4 " + "url : isRefreshSessioning $isRefreshSessioning")
            if (isRefreshSessioning) {
                try {
                    result = refreshSessionInfo(localInfo.rfSessionID)
                    LogUtil.d(TAG, "refreshSessionAddLock----5  ")
                    // Released before the result is acted on, so waiters resume even on the
                    // login-error path; the second release inside handleRefreshSessionFail only
                    // reopens the variable.
                    releaseRefreshSessionLock()
                    if (result == REFRESH_SESSION_ERROR_TO_LOGIN) {
                        handleRefreshSessionFail()
                        return REFRESH_SESSION_FAIL
                    } else if (result == REFRESH_SESSION_SUCCESS) {
                        return REFRESH_SESSION_SUCCESS
                    }
                    return REFRESH_SESSION_FAIL
                } catch (e: Exception) {
                    LogUtil.d(TAG, e.message)
                    releaseRefreshSessionLock()
                    return REFRESH_SESSION_FAIL
                }

            }
        }
        return REFRESH_SESSION_SUCCESS
    }

    /**
     * Each listener is optional and skipped when null.
     */
    var iezIoTLoginAuthCallback: IEZIoTLoginAuthCallback? = null
    var iezIotRefreshSessionCallback: IEZIoTRefreshSessionCallback? = null
    var iezInternalIoTLoginAuthCallback: IEZIoTRefreshSessionCallback? = null


    /**
     * 使用refreshSession重新登录，获取新的session
     */
    @Throws(IOException::class, DorreLixException::class)
    fun refreshSessionInfo(refreshSessionId: String): Int {
        // 检测当前网络是否连接
        val localInfo = LocalInfo.getInstance()
        if (!ConnectionDetector.isNetworkAvailable(localInfo.context)) {
            throw DorreLixException("", 99991)
        }
        if (TextUtils.isEmpty(refreshSessionId)) {
            throw DorreLixException("", 99994)
        }
        val restfulBaseInfo = RestfulBaseInfo.getInstance()
        restfulBaseInfo.init(localInfo.context)
        val requestBody =
            FormBody.Builder().add("refreshSession", refreshSessionId).add("featureCode", localInfo.hardwareCode)
                .add("cuName", localInfo.hardwareName).add(
                    "pushRegisterJson", localInfo.pushJsonToken
                ).build()

        var apiDomain = localInfo.apiDomain
        // A non-empty domain d without a trailing slash becomes d/, giving
        // d/v3/users/apigateway/login; an empty domain leaves only the relative path.
        if (!TextUtils.isEmpty(apiDomain) && !apiDomain.endsWith("/")) {
            apiDomain += "/"
        }

        val request = Request.Builder().url(apiDomain + "v3/users/apigateway/login").put(requestBody)
            .addHeader("clientType", restfulBaseInfo.clientType)
            .addHeader("osVersion", restfulBaseInfo.osVersion)
            .addHeader("clientVersion", restfulBaseInfo.clientVersion)
            .addHeader("netType", restfulBaseInfo.netType).addHeader("clientNo", "")
            .addHeader("clientName", restfulBaseInfo.clientName).addHeader("refreshSession", refreshSessionId)
            .addHeader("featureCode", localInfo.hardwareCode).addHeader("appId", localInfo.appId).build()
        // times 2 allows one repeat, and only a 405 response triggers it.
        return saveRefreshSessionInfo(request, 2)
    }

    /**
     * Blocks only while a refresh is marked running; if the variable is already open, block
     * returns at once.
     */
    fun checkRefreshSessionLock() {
        if (isRefreshSessioning) {
            conditionVariable.block()
        }
    }

    fun releaseRefreshSessionLock() {
        synchronized(conditionVariable) {
            isRefreshSessioning = false
            conditionVariable.open()
        }
    }

    /**
     * times counts attempts left including this one, so 2 gives retry 1 and a second 405 returns
     * FAIL. An IOException from execute reaches the caller.
     */
    @Throws(IOException::class)
    private fun saveRefreshSessionInfo(request: Request, times: Int): Int {
        val httpClient = OblatixHttpClient.getInstance(5).httpClient
        val retry = times - 1
        System.nanoTime()
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body()
        // A non-2xx status, a missing body or a missing meta all fall through to FAIL.
        if (response.isSuccessful && responseBody != null) {
            val baseResponse: RefreshSessionInfoResp = JsonUtils.fromJson(
                responseBody.string(), object : TypeToken<RefreshSessionInfoResp>() {

                }.type
            )
            if (baseResponse.meta != null) {
                val code = baseResponse.meta.code
                when (code) {
                    200 -> {
                        val sessionInfo: RefreshSessionInfo = baseResponse.sessionInfo
                        // A 200 response with either id empty is not treated as success and falls
                        // through to FAIL.
                        if (!TextUtils.isEmpty(sessionInfo.sessionId) &&
                            !TextUtils.isEmpty(sessionInfo.refreshSessionId)
                        ) {
                            handleRefreshSessionSuccess(sessionInfo)
                            return REFRESH_SESSION_SUCCESS
                        }
                    }
                    // These codes clear the stored refresh id and tell the caller to log in again.
                    403, 1016, 6002, 100003, 100004, 100005 -> {
                        LocalInfo.getInstance().rfSessionID = ""
                        return REFRESH_SESSION_ERROR_TO_LOGIN
                    }
                    405 -> {
                        // 重试的结果即本次返回值
                        if (retry > 0) {
                            return saveRefreshSessionInfo(request, retry)
                        }
                        return REFRESH_SESSION_FAIL
                    }
                    else -> return REFRESH_SESSION_FAIL
                }

            }
        }
        responseBody?.close()
        return REFRESH_SESSION_FAIL
    }

    /**
     * Saves both ids and the refresh time in epoch milliseconds, then notifies the public callback
     * before the internal one.
     */
    private fun handleRefreshSessionSuccess(sessionBean: RefreshSessionInfo) {
        LocalInfo.getInstance().rfSessionID = sessionBean.getRefreshSessionId()
        LocalInfo.getInstance().session = sessionBean.sessionId
        GlobalVariable.DORRELIX_REFRESH_SESSION_TIME.set(System.currentTimeMillis())
        iezIotRefreshSessionCallback?.onRefreshSession(sessionBean.sessionId, sessionBean.refreshSessionId)
        iezInternalIoTLoginAuthCallback?.onRefreshSession(sessionBean.sessionId, sessionBean.refreshSessionId)
    }

    /**
     * 刷新session失败处理
     */
    fun handleRefreshSessionFail() {
        // Releasing first wakes any waiting threads before the stored session and refresh id are
        // cleared.
        releaseRefreshSessionLock()
        LocalInfo.getInstance().session = ""
        LocalInfo.getInstance().rfSessionID = ""
        // 通知外部
        iezIoTLoginAuthCallback?.onAuthException()
    }
}
