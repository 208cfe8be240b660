/*
 * Renews the user session from the stored refresh-session ID while making other requests wait.
 * refreshSessionAddLock raises isRefreshSessioning and closes conditionVariable, serialises
 * refreshes on the class monitor and calls refreshSessionInfo, which builds the PUT login request.
 * saveRefreshSessionInfo sends it on the CLIENT_VERSION_SESSION client and maps the server's meta
 * code to a result constant. Success stores both new IDs, the refresh time and cookies and posts a
 * LoginEvent; a login-required code clears the refresh ID, and the locked caller then opens the
 * login screen and logs out. Other request threads call checkRefreshSessionLock and block until
 * releaseRefreshSessionLock opens the condition.
 */
package com.videogo.http.core.client;

import android.app.Activity;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.google.gson.reflect.TypeToken;
import com.videogo.common.ActivityStack;
import com.videogo.common.R;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.user.RefreshSessionInfoResp;
import com.videogo.log.LogCall;
import com.videogo.model.v3.user.RefreshSessionInfo;
import com.videogo.push.PushUtils;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 描述 : 刷新 sessionID 的工具（类）
 */

public class RefreshSessionUtil {
    public static final String TAG = "RefreshSessionUtil";

    /**
     * Result codes from saveRefreshSessionInfo and refreshSessionInfo; refreshSessionAddLock
     * passes on only SUCCESS or FAIL.
     */
    public final static int REFRESH_SESSION_SUCCESS = 0;
    public final static int REFRESH_SESSION_ERROR_TO_LOGIN = 1;
    public final static int REFRESH_SESSION_FAIL = 2;

    /**
     * Volatile so request threads can read it without the class monitor; conditionVariable is kept
     * closed while it is true.
     */
    public static volatile boolean isRefreshSessioning = false;
    public static ConditionVariable conditionVariable = new ConditionVariable();

    /**
     * @description 发送刷新session请求并保存返回的session信息
     * 403、1016、6002、100003~100005 统一清空refresh session并跳转到登录界面
     * 405 时按剩余次数重试
     * @param request 刷新session的请求
     * @param retryTimes 请求次数
     * @return 刷新结果
     **/
    public static int saveRefreshSessionInfo(Request request, int retryTimes) throws IOException {
        // The session client is built without the common-parameter interceptor.
        OkHttpClient okHttpClient = OblatixHttpClient.getInstance(OblatixHttpClient.CLIENT_VERSION_SESSION).getHttpClient();
        // With retryTimes 2, the first call has nextRetry 1, so a 405 retries once; that retry has
        // nextRetry 0, and a second 405 returns FAIL, two attempts in all.
        int nextRetry = retryTimes - 1;
        long beginTime = System.nanoTime();
        try {
            Response okhttpResp = okHttpClient.newCall(request).execute();
            ResponseBody responseBody = okhttpResp.body();
            if (okhttpResp.isSuccessful() && responseBody != null) {
                RefreshSessionInfoResp sessionInfoResp = JsonUtils.fromJson(responseBody.string(), new TypeToken<RefreshSessionInfoResp>() {
                }.getType());
                // An HTTP error, a missing body or a reply without meta falls through to the close
                // and the failure event below.
                if (sessionInfoResp != null && sessionInfoResp.meta != null) {
                    LogCall.submitHttpApiEvent(request, okhttpResp.code(), sessionInfoResp, okhttpResp.protocol().toString(), beginTime);
                    switch (sessionInfoResp.meta.code) {
                        case 405:
                            if (nextRetry > 0) {
                                return saveRefreshSessionInfo(request, nextRetry);
                            }
                            return REFRESH_SESSION_FAIL;

                        case 6002:
                        case 403:
                        case 1016:
                        case 100003:
                        case 100004:
                        case 100005:
                            // The stored refresh ID is cleared before reporting ERROR_TO_LOGIN,
                            // which the locked caller turns into a logout.
                            LocalInfo.getInstance().setRfSessionID("");
                            return REFRESH_SESSION_ERROR_TO_LOGIN;

                        case 200:
                            RefreshSessionInfo sessionInfo = sessionInfoResp.sessionInfo;
                            if (sessionInfo != null) {
                                String sessionID = sessionInfo.getSessionId();
                                String refreshSessionId = sessionInfo.getRefreshSessionId();
                                // Both IDs must be non-empty; a 200 reply lacking either counts as
                                // FAIL and leaves the stored values unchanged.
                                if (!TextUtils.isEmpty(sessionID) && !TextUtils.isEmpty(refreshSessionId)) {
                                    handleRefreshSessionSuccess(sessionInfo);
                                    return REFRESH_SESSION_SUCCESS;
                                }
                            }
                            return REFRESH_SESSION_FAIL;
                        default:
                            return REFRESH_SESSION_FAIL;
                    }
                }
            }
            okhttpResp.close();
        } catch (Throwable throwable) {
            LogCall.submitHttpApiEvent(request, throwable, beginTime);
            // Each exception is logged with its start time and rethrown; the try body throws only
            // IOException and unchecked exceptions, so the rethrow fits the throws IOException
            // clause.
            throw throwable;
        }

        // Reached only when the response was unusable; a synthetic IOException records that
        // failure in the event log.
        LogCall.submitHttpApiEvent(request, new IOException("refresh session fail"), beginTime);
        return REFRESH_SESSION_FAIL;
    }

    /**
     * @description 保存刷新后的sessionID以及refresh session，并通知登录成功
     * @param sessionInfo 请求返回的session信息
     **/
    public static void handleRefreshSessionSuccess(RefreshSessionInfo sessionInfo) {
        LocalInfo.getInstance().setRfSessionID(sessionInfo.getRefreshSessionId());
        VideoGoNetSDK.getInstance().setSessionID(sessionInfo.getSessionId());

        long currentTime = System.currentTimeMillis();
        GlobalVariable.REFRESH_SESSION_TIME.set(currentTime);
        WebUtil.updateCookie();
        // Posted after the new IDs, time and cookies are stored, so listeners see the renewed
        // session.
        HermesEventBus.getDefault().post(new LoginEvent(0));
    }

    /**
     * @description 加锁刷新session，刷新期间其他请求在 checkRefreshSessionLock 处等待
     * @return 刷新结果
     **/
    public static int refreshSessionAddLock() {
        LogUtil.d(TAG, "refreshSessionAddLock----1");
        // Set before waiting for the monitor, so requests arriving while several threads queue
        // here already block in checkRefreshSessionLock.
        isRefreshSessioning = true;
        conditionVariable.close();
        LocalInfo localInfo = LocalInfo.getInstance();
        // Snapshot taken outside the monitor: if it differs inside, another thread finished a
        // refresh meanwhile. E.g. threads A and B both read r1; A stores r2 and leaves; B sees r2
        // ≠ r1 and returns SUCCESS without a second request.
        String rfSessionIDBeforeLock = localInfo.getRfSessionID();
        synchronized (RefreshSessionUtil.class) {
            String currentRfSessionID = localInfo.getRfSessionID();
            if (!TextUtils.isEmpty(currentRfSessionID) && !TextUtils.equals(currentRfSessionID, rfSessionIDBeforeLock)) {
                releaseRefreshSessionLock();
                return REFRESH_SESSION_SUCCESS;
            }
            // Set again under the lock: a refresh that ended while this thread waited released it.
            isRefreshSessioning = true;
            conditionVariable.close();
            int refreshSessionResult = REFRESH_SESSION_FAIL;
            try {
                // Throws for no network (99991) or an empty refresh ID (99994); those and
                // IOExceptions reach the catch below, which releases waiters and returns FAIL.
                refreshSessionResult = refreshSessionInfo(localInfo.getRfSessionID());
                LogUtil.d(TAG, "refreshSessionAddLock----2");
                // Released before any logout handling so waiting requests resume first.
                releaseRefreshSessionLock();
                // ERROR_TO_LOGIN reaches callers as plain FAIL once the login screen and logout
                // are triggered.
                if (refreshSessionResult == REFRESH_SESSION_ERROR_TO_LOGIN) {
                    handleRefreshSessionFail();
                    return REFRESH_SESSION_FAIL;
                } else if (refreshSessionResult == REFRESH_SESSION_SUCCESS) {
                    return REFRESH_SESSION_SUCCESS;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
                releaseRefreshSessionLock();
                return REFRESH_SESSION_FAIL;
            }
            // A plain FAIL, such as exhausted 405 retries, leaves the user logged in.
            return REFRESH_SESSION_FAIL;
        }
    }


    /**
     * @description 获取或者刷新sessionID 的请求
     * @param refreshSessionID 保存的刷新session的id
     * @return 刷新结果
     **/
    public static int refreshSessionInfo(String refreshSessionID) throws IOException, VideoGoNetSDKException {
        LocalInfo localInfo = LocalInfo.getInstance();
        // Fails before any request with code 99991 and the localized network-failure message.
        if (!NetworkUtil.isNetworkAvailable(localInfo.getContext())) {
            String errorMsg = localInfo.getContext().getResources().getString(R.string.network_connection_failure);
            throw new VideoGoNetSDKException(errorMsg, 99991, errorMsg);
        }

        // An empty refresh ID fails with code 99994 instead of sending a request that cannot
        // succeed.
        if (TextUtils.isEmpty(refreshSessionID)) {
            String errorMsg = "";
            throw new VideoGoNetSDKException(errorMsg, 99994, errorMsg);
        }

        RestfulBaseInfo restfulInfo = RestfulBaseInfo.getInstance();

        // The refresh ID and hardware code go both in this form body and in the headers below.
        FormBody requestBody = new FormBody.Builder()
                .add("refreshSession", refreshSessionID)
                .add("featureCode", localInfo.getHardwareCode())
                .add("cuName", localInfo.getHardwareName())
                .add("pushRegisterJson", PushUtils.getRegisterTokenJson())
                .build();

        // A slash is appended only to a non-empty address lacking one, so an address with or
        // without a trailing slash yields exactly one before the path.
        String url = localInfo.getServAddr(false, true);
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url += "/";
        }
        url += "v3/users/apigateway/login";
        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .addHeader("clientType", restfulInfo.getClientType())
                .addHeader("osVersion", restfulInfo.getOsVersion())
                .addHeader("clientVersion", restfulInfo.getClientVersion())
                .addHeader("netType", restfulInfo.getNetType())
                .addHeader("clientNo", restfulInfo.getUmengChannel())
                .addHeader("clientName", restfulInfo.getClientName())
                .addHeader("refreshSession", refreshSessionID)
                .addHeader("featureCode", localInfo.getHardwareCode())
                .addHeader("appId", CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID))
                .build();
        // 2 allows one retry after a 405 reply.
        return saveRefreshSessionInfo(request, 2);
    }


    /**
     * @description 刷新session失败时跳转到登录界面并登出
     **/
    public static void handleRefreshSessionFail() {
        LocalInfo localInfo = LocalInfo.getInstance();
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // The login screen is opened only when it is not already in front; the logout below runs
        // in both cases.
        if (currentActivity == null || !TextUtils.equals(currentActivity.getLocalClassName(), ActivityUtil.getUserLoginActivityLocalClassName())) {
            XRouter.getRouter().create(UserNavigator.class).toUserLoginActivity(false, false, false, "");
        }
        ServiceNavigator navigator = XRouter.getRouter().create(ServiceNavigator.class);
        navigator.getLoginService().logout(localInfo.getContext(), true);
    }


    /**
     * @description 释放刷新session的锁，唤醒等待中的请求
     **/
    public static void releaseRefreshSessionLock() {
        // The flag is cleared before opening, so a thread checking after the open skips block;
        // open wakes every blocked thread and stays open until the next close.
        isRefreshSessioning = false;
        conditionVariable.open();
    }

    /**
     * @description 判断是否有refresh session 刷新锁
     * 有锁则阻塞当前线程，等待刷新session返回后开放锁再继续请求
     **/
    public static void checkRefreshSessionLock() {
        // A false flag returns at once; otherwise block() waits with no timeout until the
        // condition is opened.
        if (isRefreshSessioning) {
            conditionVariable.block();
        }
    }
}
