/*
 * Runs the account flows (verification codes, registration, login, password reset and region
 * lookup) as a singleton that does each request off the main thread and passes the outcome to
 * registered listeners. Listeners join per-interface sets through addCallback and removeCallback,
 * and each request notifies only the set that matches its kind of outcome. Most requests wrap a
 * blocking Retrofit call in an RxJava chain. On the io scheduler that chain turns a
 * VideoGoNetSDKException into a HttpRequestResult, and it delivers the result on the main thread.
 * Registration and password reset both chain into login(account, password, true), so their
 * failures and the follow-up login reach TryLoginCallback listeners.
 */
package com.videogo.user.presenter

import android.annotation.SuppressLint
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.oblatix.xrouter.XRouter
import com.videogo.data.user.UserRepository
import com.videogo.eventbus.mixedevent.LoginEvent
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.UserApi
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.user.AreaInfo
import com.videogo.push.PushUtils
import com.videogo.user.common.HttpRequestResult
import com.videogo.user.http.api.UserOperationApi
import com.videogo.user.http.data.UserOperationRepository
import com.videogo.user.utils.AreaUtil
import com.videogo.util.ActivityUtil
import com.videogo.util.JsonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.util.MD5Util
import com.videogo.xrouter.navigator.ServiceNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * CheckResult is suppressed because every subscribe below drops its Disposable, so a started
 * request cannot be cancelled. A listener removed before delivery is not notified, because each
 * result loops over the set as it stands at that moment.
 */
@SuppressLint("CheckResult")
object UserPresenter {
    private val TAG = UserPresenter::class.java.simpleName
    /**
     * There is one listener set per callback interface. Because these are HashSets, registering
     * the same object twice has no extra effect and each listener hears each result once. The sets
     * are iterated directly when results arrive, so a listener should not add or remove listeners
     * from inside its own notification.
     */
    private val mSendCodeCallbackSet = HashSet<SendCodeCallback>()
    private val mCheckCodeCallbackSet = HashSet<CheckCodeCallback>()
    private val mTryLoginCallbackSet = HashSet<TryLoginCallback>()
    private val mObtainAreaCallbackSet = HashSet<ObtainAreaListCallback>()
    private val mQueryAreaInfoCallbackSet = HashSet<QueryAreaInfoCallback>()

    /**
     * errCode and errMsg come from the HttpRequestResult or the SDK exception of the failed
     * request.
     */
    interface Callback {
        fun onError(errCode: Int, errMsg: String?)
    }

    interface SendCodeCallback : Callback {
        fun onSend()
    }

    interface CheckCodeCallback : Callback {
        fun onValid()
    }

    interface TryLoginCallback : Callback {
        /**
         * This default does nothing, so listeners that show no state for an automatic login need
         * not override it. When it is used, it fires before the login request is scheduled.
         */
        fun onAutoLogin() {}
        fun onLogin()
    }

    interface ObtainAreaListCallback : Callback {
        fun onNewAreaInfoList(areaInfoList: List<AreaInfo>)
    }

    interface QueryAreaInfoCallback : Callback {
        /**
         * The area is null when the lookup failed, because tryQueryAreaInfo never calls this
         * interface's onError.
         */
        fun onNewAreaInfo(areaInfo: AreaInfo?)
    }

    /**
     * Puts the callback into, or takes it out of, every set whose interface it implements. For
     * example, one object implementing both SendCodeCallback and CheckCodeCallback joins both sets
     * at once. A bare Callback that matches none of the five interfaces is only logged.
     */
    private fun changeCallback(callback: Callback, isAdd: Boolean) {
        val targetSetList: MutableList<HashSet<out Callback>> = ArrayList()
        if (callback is SendCodeCallback) {
            targetSetList.add(mSendCodeCallbackSet)
        }
        if (callback is CheckCodeCallback) {
            targetSetList.add(mCheckCodeCallbackSet)
        }
        if (callback is TryLoginCallback) {
            targetSetList.add(mTryLoginCallbackSet)
        }
        if (callback is ObtainAreaListCallback) {
            targetSetList.add(mObtainAreaCallbackSet)
        }
        if (callback is QueryAreaInfoCallback) {
            targetSetList.add(mQueryAreaInfoCallbackSet)
        }
        if (targetSetList.size <= 0) {
            LogUtil.e(TAG, "无法处理的回调变更请求, value is " + callback.javaClass.simpleName)
            return
        }
        for (set in targetSetList) {
            // Each set was chosen by the callback's own type, so the cast is safe
            @Suppress("UNCHECKED_CAST")
            val callbackSet = set as HashSet<Callback>
            if (isAdd) {
                callbackSet.add(callback)
            } else {
                callbackSet.remove(callback)
            }
        }
    }


    /**
     * Register before starting a request, because a result goes only to the listeners present when
     * its main-thread step runs.
     */
    fun addCallback(callback: Callback) {
        changeCallback(callback, true)
    }

    /**
     * Stores the region locally only: the domain becomes LocalInfo's servAddr and the whole
     * AreaInfo is kept as JSON. No request is made and no listener is notified.
     */
    fun changeArea(areaInfo: AreaInfo) {
        LocalInfo.getInstance().servAddr = areaInfo.domain
        LocalInfo.getInstance().areaInfo = JsonUtils.toJson(areaInfo)
    }

    fun checkVerifyCode(verifyCode: String, account: String, bizType: String) {
        // The empty result object seeds the chain and map fills it on the io thread. data stays
        // null unless the call returns, so null is read as failure.
        Observable.just(HttpRequestResult<Boolean>())
            .map { httpRequestResult ->
                try {
                    val apiManager =
                        RetrofitFactory.createV3().create(
                            UserApi::class.java
                        )
                    // Success means only that execute() returned without a VideoGoNetSDKException,
                    // because the response body is never inspected.
                    apiManager.checkVerifyCode(verifyCode, account, bizType).execute()
                    httpRequestResult.data = true
                } catch (e: VideoGoNetSDKException) {
                    httpRequestResult.parseException(e)
                    e.printStackTrace()
                }
                httpRequestResult
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { booleanHttpRequestResult ->
                for (callback in mCheckCodeCallbackSet) {
                    // Both outcomes go to CheckCodeCallback listeners only. A null data value
                    // counts as invalid, just as false does.
                    if (booleanHttpRequestResult.data != null && booleanHttpRequestResult.data!!) {
                        callback.onValid()
                    } else {
                        callback.onError(booleanHttpRequestResult.code, booleanHttpRequestResult.desc)
                    }
                }
            }
    }

    fun login(account: String, password: String) {
        login(account, password, false)
    }

    fun registerAccount(areaId: Int, account: String, password: String, verifyCode: String) {
        Observable.just(HttpRequestResult<Boolean>())
            .map { httpRequestResult ->
                try {
                    val registerOperationApiManager =
                        RetrofitFactory.createV3().create(
                            UserOperationApi::class.java
                        )
                    // The password is sent MD5-hashed, together with the push token JSON and the
                    // device hardware name.
                    registerOperationApiManager.register(
                        areaId,
                        account,
                        MD5Util.md5Crypto(password),
                        verifyCode,
                        PushUtils.getRegisterTokenJson(),
                        LocalInfo.getInstance().hardwareName
                    ).execute()
                    httpRequestResult.data = true

                    // These side effects run on the io thread as soon as registration succeeds,
                    // before the automatic login below has been scheduled.
                    if (LocalInfo.getInstance().isMessagePush) {
                        ActivityUtil.startPushServer(LocalInfo.getInstance().context)
                    }

                    HermesEventBus.getDefault().post(LoginEvent(0))
                } catch (e: VideoGoNetSDKException) {
                    httpRequestResult.parseException(e)
                    e.printStackTrace()
                }

                httpRequestResult
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { booleanHttpRequestResult ->
                if (booleanHttpRequestResult.data == null || !booleanHttpRequestResult.data!!) {
                    LogUtil.e(TAG, "注册失败")
                    for (callback in mTryLoginCallbackSet) {
                        callback.onError(
                            booleanHttpRequestResult.code,
                            booleanHttpRequestResult.desc
                        )
                    }
                } else {
                    // The unhashed password is passed on, just as login(account, password)
                    // receives it from its callers.
                    login(account, password, true)
                }
            }
    }

    fun removeCallback(callback: Callback) {
        changeCallback(callback, false)
    }

    fun resetPassword(
        msgType: Int,
        account: String,
        password: String,
        checkCode: String
    ) {
        // The reset goes through the repository's asyncRemote instead of an Rx chain, so the
        // listener methods below run on whatever thread that library delivers on.
        UserOperationRepository.reset(
            msgType,
            account,
            MD5Util.md5Crypto(password),
            checkCode
        ).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException?>() {
            override fun onResult(aVoid: Boolean?, from: From) {
                LogUtil.d(TAG, "try to auto login...")
                // On success, the new password is used to log in automatically, and that login
                // first fires onAutoLogin.
                login(account, password, true)
            }

            override fun onError(e: VideoGoNetSDKException?) {
                for (callback in mTryLoginCallbackSet) {
                    // A null description is sent to listeners as an empty string.
                    val error: String = e!!.getResultDes() ?: ""
                    callback.onError(e.getErrorCode(), error)
                }
            }
        })
    }

    fun sendVerifyCode(receiver: String, type: Int, bizType: String) {
        UserRepository.sendCheckCode(receiver, type, bizType, "")
            .asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException?>() {
                // Any onResult counts as sent, because the Boolean passed to it is not checked.
                override fun onResult(aVoid: Boolean?, from: From?) {
                    for (callback in mSendCodeCallbackSet) {
                        callback.onSend()
                    }
                }

                override fun onError(error: VideoGoNetSDKException?) {
                    for (callback in mSendCodeCallbackSet) {
                        if (error != null) {
                            callback.onError(error.getErrorCode(), error.getResultDes())
                        } else {
                            // A null error still reaches listeners, with code -1.
                            callback.onError(-1, "未知错误")
                        }
                    }
                }
            })
    }

    fun tryGetAreaInfoList() {
        Observable.just(
            HttpRequestResult<List<AreaInfo>>()
        )
            .map { httpRequestResult ->
                try {
                    val apiManager = RetrofitFactory.createV3().create(
                        UserApi::class.java
                    )
                    val resp = apiManager.obtainAreaList().execute()
                    // The meta code decides the outcome later, because only 200 delivers the list.
                    httpRequestResult.code = resp.meta.code
                    httpRequestResult.data = resp.areas
                } catch (e: VideoGoNetSDKException) {
                    // This path copies the exception's fields by hand instead of calling
                    // parseException. desc keeps its default when the SDK gives no description.
                    httpRequestResult.code = e.errorCode
                    if (e.getResultDes() != null) {
                        httpRequestResult.desc = e.getResultDes()
                    }
                    LogUtil.e(TAG, "error code is " + e.errorCode)
                    e.printStackTrace()
                }
                httpRequestResult
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { areaResult ->
                for (callback in mObtainAreaCallbackSet) {
                    // A response with meta code 200 yields onNewAreaInfoList(areas), and the list
                    // is then taken to be non-null. Any other code, including an exception's
                    // errorCode, routes to onError with that code.
                    if (200 == areaResult.code) {
                        callback.onNewAreaInfoList(areaResult.data!!)
                    } else {
                        callback.onError(areaResult.code, areaResult.desc)
                    }
                }
            }
    }

    fun tryQueryAreaInfo() {
        LogUtil.d(TAG, "查询当前系统使用的区域")
        // Looks up the region for the country code that AreaUtil reports for the device.
        tryQueryAreaInfo(AreaUtil.getCountryCode())
    }

    fun login(account: String, password: String, isAuto: Boolean) {
        // onAutoLogin runs synchronously on the caller's thread before the request is scheduled.
        // When called from registerAccount, that is the main thread.
        if (isAuto) {
            for (callback in mTryLoginCallbackSet) {
                callback.onAutoLogin()
            }
        }

        Observable.just(HttpRequestResult<Boolean>())
            .map(Function { httpRequestResult ->
                try {
                    // Success means that the routed login service returned without a
                    // VideoGoNetSDKException. Any return value it gives is ignored.
                    XRouter.getRouter().create(ServiceNavigator::class.java).loginService.login(account, password, null)
                    httpRequestResult.data = true
                } catch (e: VideoGoNetSDKException) {
                    httpRequestResult.parseException(e)
                    e.printStackTrace()
                }
                httpRequestResult
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { httpRequestResult ->
                for (callback in mTryLoginCallbackSet) {
                    if (httpRequestResult.data != null && httpRequestResult.data!!) {
                        callback.onLogin()
                    } else {
                        callback.onError(httpRequestResult.code, httpRequestResult.desc)
                    }
                }
            }
    }

    fun tryQueryAreaInfo(countryCode: String) {
        LogUtil.d(TAG, "查询指定区域：$countryCode")
        Observable.just(HttpRequestResult<AreaInfo>())
            .map { httpRequestResult: HttpRequestResult<AreaInfo> ->
                try {
                    val apiManager = RetrofitFactory.createV3().create(
                        UserApi::class.java
                    )
                    val resp = apiManager.getAreaInfo(countryCode).execute()
                    // The code is stored here but never checked below, so listeners get whatever
                    // area the response carried.
                    httpRequestResult.code = resp.meta.code
                    httpRequestResult.data = resp.area
                } catch (e: VideoGoNetSDKException) {
                    httpRequestResult.parseException(e)
                    e.printStackTrace()
                }
                httpRequestResult
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { areaResult ->
                for (callback in mQueryAreaInfoCallbackSet) {
                    // Every listener gets onNewAreaInfo, with null data after an exception.
                    // onError is never called here.
                    callback.onNewAreaInfo(areaResult.data)
                }
            }
    }
}
