/*
 * Sends account operations to remote HTTP endpoints and blocks on each call: password, third-party
 * and token logins, logout, registration, password reset, third-party binding, SMS code checks and
 * area lookup. Each request goes through a Retrofit-built UserOperationApi whose execute() runs
 * synchronously, so a VideoGoNetSDKException reaches the caller unless the method catches it. The
 * three login methods all pass their result to processLogin. On failure it records terminal,
 * redirect and temp-id data from the error payload and rethrows. On success it stores the session,
 * user data and configuration, starts a background account-type lookup and, outside the
 * international build, pulls gray configs. The static mBizType is shared by every instance and
 * carries state from one login attempt to the next.
 */
package com.videogo.user.http.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.httpdns.HttpDNS;
import com.tencent.mars.xlog.Xlog;
import com.videogo.constant.Config;
import com.videogo.data.UserVariable;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.mall.StoreRepository;
import com.videogo.data.user.impl.UserRemoteDataSource;
import com.videogo.eventbus.UpdateOsShopAccountEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.http.restful.UserVideoGoNetSDK;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.push.PushUtils;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.user.http.api.UserOperationApi;
import com.videogo.user.http.bean.AreaInfosResp;
import com.videogo.user.http.bean.ConfusedInfoResp;
import com.videogo.user.http.bean.DomainInfoResp;
import com.videogo.user.http.bean.InitDomainInfoResp;
import com.videogo.user.http.bean.RegisterInfoResp;
import com.videogo.user.http.bean.ThirdBindInfoResp;
import com.videogo.user.http.bean.UnLoginVerifySmsCodeResp;
import com.videogo.user.http.data.UserOperationDataSource;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.RegisterSessionInfo;
import com.videogo.user.http.model.ThirdBindInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;
import com.videogo.user.utils.UserUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.util.WebUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class UserOperationRemoteDataSource extends BaseDataSource implements UserOperationDataSource {

    public static final String TAG = UserRemoteDataSource.class.getSimpleName();
    public LocalInfo mLocalInfo;
    /**
     * Static, so every instance reads and writes the same value. It is sent with each login
     * request, becomes "TERMINAL_BIND" after a 6002 login error and becomes null after any
     * successful login; other failures leave it unchanged.
     */
    public static String mBizType;

    /**
     * Built with RetrofitFactory.createV3(); every request in this class goes through this client
     * except quickLogin, which builds its own.
     */
    public UserOperationApi mUserOperationApi = RetrofitFactory.createV3().create(UserOperationApi.class);
    public UserOperationApi mUserOperationApiV2 = RetrofitFactory.create().create(UserOperationApi.class);

    public UserOperationRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        // Cached once here; several methods below still call LocalInfo.getInstance() directly for
        // the SMS token and user fields.
        mLocalInfo = LocalInfo.getInstance();
    }

    @Override
    public void getDomaimInfo() throws VideoGoNetSDKException {
        // Blocking call; a null response leaves the stored server address as it was.
        DomainInfoResp domainInfoResp = mUserOperationApi.getDomaimInfo().execute();
        if (domainInfoResp != null) {
            mLocalInfo.setServAddr(domainInfoResp.domain);
        }
    }

    @Override
    public String login(String userName, String psw, String validateCode, String validateStr) throws VideoGoNetSDKException {
        LoginResp loginResp = null;
        VideoGoNetSDKException lastVideoGoNetSDKException = null;
        int bizType = UserUtil.INSTANCE.isEmailAddress(userName) ? 3 : 1;
        // The exception is caught rather than let through, so the SMS token is still cleared and
        // processLogin can read the error payload before rethrowing it.
        try {
            loginResp = mUserOperationApi.login(
                    mLocalInfo.getHardwareCode(),
                    mLocalInfo.getHardwareName(),
                    validateCode,
                    psw,
                    userName,
                    validateStr,
                    String.valueOf(mLocalInfo.getLongitude()),
                    String.valueOf(mLocalInfo.getLatitude()),
                    mBizType,
                    LocalInfo.getInstance().getSmsToken(),
                    PushUtils.getRegisterTokenJson(),
                    bizType).execute();
        } catch (VideoGoNetSDKException e) {
            lastVideoGoNetSDKException = e;
        }
        LocalInfo.getInstance().setSmsToken("");//置空smstoken
        return processLogin(userName, loginResp, lastVideoGoNetSDKException);
    }

    /**
     * Turns one login attempt into either a thrown exception or the session user name. All state
     * changes happen here, so login, oauthLogin and quickLogin share the same failure and success
     * handling.
     */
    private String processLogin(String userName, LoginResp loginResp, VideoGoNetSDKException lastVideoGoNetSDKException) throws VideoGoNetSDKException {
        if (lastVideoGoNetSDKException != null) {
            // The exception's attached object is read as the server's LoginResp. If it is null, no
            // state is recorded and the exception is simply rethrown.
            LoginResp loginErrorResp = (LoginResp) lastVideoGoNetSDKException.getObject();
            if (loginErrorResp != null) {
                if (loginErrorResp.terminalData != null) {
                    // The terminal list is passed to sortTerminalList before the terminal data and
                    // its tempId are stored.
                    UserVideoGoNetSDK.getInstance().sortTerminalList(loginErrorResp.terminalData.terminals);
                    UserVariable.TERMINAL_DATA.set(loginErrorResp.terminalData);
                    LocalInfo.getInstance().setTempUserId(loginErrorResp.terminalData.tempId);
                }
                // Stored whenever an error payload exists, even when terminalData is null.
                UserVariable.TERMINAL_STATUS.set(loginErrorResp.terminalStatus);
                //返回6002，下次登录带上终端绑定业务类型
                if (loginErrorResp.meta.code == 6002) {
                    // Kept until a later login succeeds, so every retry after a 6002 error sends
                    // this business type.
                    mBizType = "TERMINAL_BIND";
                }
                //返回1302，走重定向逻辑
                if (loginErrorResp.meta.code == 1302) {
                    RedirectInfo redirectInfo = loginErrorResp.redirectInfos;
                    if (redirectInfo != null) {
                        // The server address and area id switch to the redirect target before the
                        // exception is rethrown. The caller still sees the failure, but the stored
                        // address has already changed.
                        mLocalInfo.setServAddr(redirectInfo.getDomain());
                        GlobalVariable.AREA_ID.set(loginErrorResp.redirectInfos.getAreaId());
                    }
                }
                // Only a 1071 error that carries a non-empty tempId updates TEMP_ID; other codes
                // leave it untouched.
                if (loginErrorResp.meta.code == 1071 && !TextUtils.isEmpty(loginErrorResp.tempId)) {
                    GlobalVariable.TEMP_ID.set(loginErrorResp.tempId);
                }
            }
            // Every failure path ends here with the original exception, after whatever state the
            // payload allowed has been recorded.
            throw lastVideoGoNetSDKException;
        } else {
            mBizType = null;
        }
        if (loginResp != null && loginResp.sessionInfo != null &&
                !TextUtils.isEmpty(loginResp.sessionInfo.sessionId) &&
                !TextUtils.isEmpty(loginResp.sessionInfo.rfSessionId)) {
            //登录成功后记录用户ID
            OblatixLog.login(loginResp.sessionInfo.userId, loginResp.sessionInfo.sessionId);
            // Reached only when sessionInfo has both a non-empty sessionId and a non-empty
            // rfSessionId. Anything less, including a null response, falls to the 99999 exception
            // below.
            HttpDNS.setUserId(loginResp.sessionInfo.userId);
            LocalInfo.getInstance().setUserID(loginResp.sessionInfo.userId);
            LocalInfo.getInstance().setGlobalUserName(loginResp.sessionInfo.userName);
            LocalInfo.getInstance().setUserPhone(loginResp.phone);
            // 保存用户配置信息
            GlobalVariable.USERCONFIG.set(loginResp.userConfig);
            GlobalVariable.AUTH_TYPE.set(loginResp.sessionInfo.authType);
            LocalInfo.getInstance().setRfSessionID(loginResp.sessionInfo.rfSessionId);
            // The access session id goes to the network SDK, and the refresh id on the line above
            // goes to LocalInfo.
            VideoGoNetSDK.getInstance().setSessionID(loginResp.sessionInfo.sessionId);
            UserVariable.TERMINAL_STATUS.set(loginResp.terminalStatus);

            // The account-type lookup runs on the long-task pool and reports on the main thread,
            // so login returns without waiting for it. A VideoGoNetSDKException from the lookup
            // becomes false. Any other error reaches onError, which also stores false. The
            // Disposable is not kept, so the lookup cannot be cancelled.
            Observable.defer(new Callable<ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> call() {
                    try {
                        return Observable.just(StoreRepository.getAccountType().remote());
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                        return Observable.just(false);
                    }
                }
            })
                    .subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean isOsShopAccount) {
                            // Stores the flag and then posts an event, so subscribers see the new
                            // value when they read LocalInfo.
                            LocalInfo.getInstance().setOsShopAccount(isOsShopAccount);
                            EventBus.getDefault().post(new UpdateOsShopAccountEvent(isOsShopAccount));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LocalInfo.getInstance().setOsShopAccount(false);
                            EventBus.getDefault().post(new UpdateOsShopAccountEvent(false));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

            //国际版登录成功之后保存调度服务器地址
            if (Config.IS_INTL) {
                // In the international build a successful login also stores the returned domain
                // and area id, just as a 1302 error does.
                RedirectInfo redirectInfo = loginResp.redirectInfos;
                if (redirectInfo != null) {
                    mLocalInfo.setServAddr(redirectInfo.getDomain());
                    GlobalVariable.AREA_ID.set(loginResp.redirectInfos.getAreaId());
                }
            }
            //更新cookie
            WebUtil.updateCookie();
            //拉取动态配置
            if (!Config.IS_INTL) {
                try {
                    // Runs synchronously on the caller's thread, so login does not return until
                    // the gray config fetch finishes or fails.
                    GrayConfigRepository.getGrayConfig(
                            GrayConfigType.YIBING_PROXY,
                            GrayConfigType.REVERSE_DIRECT,
                            GrayConfigType.YIBING_FOR_UNENCRYPTED,
                            GrayConfigType.NEW_YIBING_FOR_UNENCRYPTED,
                            GrayConfigType.EXPERIENCE_DEVICE,
                            GrayConfigType.MEMBER_CENTRE,
                            GrayConfigType.REACT_NATIVE_DIALOG,
                            GrayConfigType.GEHUI_PUSH,
                            GrayConfigType.ROM_PUSH,
                            GrayConfigType.PUSH_ACK,
                            GrayConfigType.VTDU_CACHE,
                            GrayConfigType.LOG_ENABLE,
                            GrayConfigType.LOG_UPLOAD,
                            GrayConfigType.LOG_CACHE,
                            GrayConfigType.PLAY_EXPERIMENT_CONFIG,
                            GrayConfigType.USER_SCENE_LOG,
                            GrayConfigType.HTTP_API_LOG,
                            GrayConfigType.SHOW_MINE_EXTRA_FUNCTIONS,
                            GrayConfigType.SHOW_MINE_CLOUD_STORAGE_ENTRANCE
                    ).remote();
                    // These four flags are copied into shared preferences as well as being kept in
                    // GrayConfigType.
                    GlobalVariable.getSharedPreferences().putBoolean("PUSH_ACK", GrayConfigType.PUSH_ACK.getBooleanConfig());
                    GlobalVariable.getSharedPreferences().putBoolean("GETUI_PUSH_ENABLE", GrayConfigType.GEHUI_PUSH.getBooleanConfig());
                    GlobalVariable.getSharedPreferences().putBoolean("ROM_PUSH_ENABLE", GrayConfigType.ROM_PUSH.getBooleanConfig());
                    GlobalVariable.getSharedPreferences().putBoolean("HTTP_API_LOG", GrayConfigType.HTTP_API_LOG.getBooleanConfig());
                    LogUtil.setLogEnable(GrayConfigType.LOG_ENABLE.getBooleanConfig());
                    if (!Config.LOGGING) {
                        // When Config.LOGGING is off, the Xlog level follows LOG_ENABLE: 0 when
                        // enabled, 6 when not.
                        Xlog.setLogLevel(GrayConfigType.LOG_ENABLE.getBooleanConfig() ? 0 : 6);
                    }
                } catch (Exception e1) {
                    // A failed config fetch is only logged. The login is still treated as
                    // successful and the user name is returned.
                    LogUtil.w(TAG, e1);
                }
            }
        } else {
            // Also thrown when loginResp itself is null, which can happen only if execute()
            // returned nothing without throwing.
            throw new VideoGoNetSDKException("resp is null", 99999);
        }
        // The result is the user name from the server's session, not the argument.
        return loginResp.sessionInfo.userName;
    }

    @Override
    public String oauthLogin(String oauthId, String oauthType, String oauthToken, String oauthExtra) throws VideoGoNetSDKException {
        LoginResp loginResp = null;
        VideoGoNetSDKException lastVideoGoNetSDKException = null;
        try {
            // Unlike login, this request sends no push token and no bizType; the oauthExtra and
            // business type are passed instead.
            loginResp = mUserOperationApi.oauthLogin(
                    mLocalInfo.getHardwareCode(),
                    mLocalInfo.getHardwareName(),
                    oauthId,
                    oauthType,
                    oauthToken,
                    String.valueOf(mLocalInfo.getLongitude()),
                    String.valueOf(mLocalInfo.getLatitude()),
                    oauthExtra,
                    mBizType,
                    LocalInfo.getInstance().getSmsToken()).execute();
        } catch (VideoGoNetSDKException e) {
            // Caught for the same reason as in login, so the SMS token is cleared before
            // processLogin rethrows.
            lastVideoGoNetSDKException = e;
        }
        LocalInfo.getInstance().setSmsToken("");//置空smstoken
        return processLogin(oauthType, loginResp, lastVideoGoNetSDKException);
    }

    @Override
    public String quickLogin(String userName, String token) throws VideoGoNetSDKException {
        LoginResp loginResp = null;
        VideoGoNetSDKException lastVideoGoNetSDKException = null;
        // Builds a new client from createV3(32) on every call instead of using mUserOperationApi.
        // It reuses the login endpoint with the token in the password slot, empty validate values,
        // a null push token and bizType -1.
        UserOperationApi mockUserOperationApi = RetrofitFactory.createV3(32).create(UserOperationApi.class);
        try {
            loginResp = mockUserOperationApi.login(
                    mLocalInfo.getHardwareCode(),
                    mLocalInfo.getHardwareName(),
                    "",
                    token,
                    userName,
                    "",
                    String.valueOf(mLocalInfo.getLongitude()),
                    String.valueOf(mLocalInfo.getLatitude()),
                    mBizType,
                    LocalInfo.getInstance().getSmsToken(),
                    null, -1).execute();
        } catch (VideoGoNetSDKException e) {
            lastVideoGoNetSDKException = e;
        }
        LocalInfo.getInstance().setSmsToken("");//置空smstoken
        return processLogin(userName, loginResp, lastVideoGoNetSDKException);
    }

    @Override
    public ConfusedInfo getConfusedInfo(String userName) throws VideoGoNetSDKException {
        ConfusedInfoResp confusedInfoResp = mUserOperationApi.getConfusedInfo(userName).execute();
        if (confusedInfoResp != null) {
            // Copies the masked email and phone, the two encrypted user names and the redirect
            // info. A null response gives null.
            return new ConfusedInfo(confusedInfoResp.confusedEmail,
                    confusedInfoResp.confusedPhone,
                    confusedInfoResp.encryptedReverseUserName,
                    confusedInfoResp.encryptedUserName,
                    confusedInfoResp.redirectInfos);
        }
        return null;
    }

    @Override
    public void logout() throws VideoGoNetSDKException {
        mUserOperationApi.logout().execute();
    }

    @Override
    public void reset(int secType, String account, String code, String newPassword) throws VideoGoNetSDKException {
        // Sends the fixed purpose "RETRIEVE_PASSWORD" and the device's hardware name along with
        // the reset code and new password.
        mUserOperationApi.reset(secType, account, code, newPassword,
                "RETRIEVE_PASSWORD", LocalInfo.getInstance().getHardwareName()).execute();
    }

    @Override
    public List<ThirdBindInfo> getThirdBind() throws VideoGoNetSDKException {
        ThirdBindInfoResp thirdBindInfoResp = mUserOperationApi.getThirdBindInfo().execute();
        // Returns the response's bind list as is, without copying it.
        return thirdBindInfoResp.user3rdPartyBindInfo;
    }

    @Override
    public void oAuthBind(String oauthId, String oauthType, String oauthToken, String oauthExtra, String oauthBindthird) throws VideoGoNetSDKException {
        // The last value is sent as its MD5 hash. checkOauthBind, by contrast, sends oauthPassword
        // without hashing.
        mUserOperationApi.oAuthBind(
                oauthId,
                oauthType,
                oauthToken,
                oauthExtra,
                MD5Util.md5Crypto(oauthBindthird)).execute();
    }

    @Override
    public void unbindThirdAccount(String oauthId, String oauthType) throws VideoGoNetSDKException {
        mUserOperationApi.unbindThirdAccount(
                oauthId,
                oauthType).execute();
    }

    @Override
    public void checkOauthBind(String oauthId, String oauthType, String oauthToken, String oauthExtra, String oauthPassword) throws VideoGoNetSDKException {
        // Returns nothing. The outcome is known only by whether execute() throws.
        mUserOperationApi.checkOauthBind(
                oauthId,
                oauthType,
                oauthToken,
                oauthExtra,
                oauthPassword).execute();
    }

    @Override
    public void checkOauthBindThird(String oauthId, String oauthType, String oauthToken) throws VideoGoNetSDKException {
        mUserOperationApi.checkOauthBindThird(
                oauthId,
                oauthType,
                oauthToken).execute();
    }

    @Override
    public RegisterSessionInfo register(String account, String phone, String pwd, String code, String valid, Integer skipValid, Integer step,
                                        String verifyCode, String autoLogin, String userEmail, String subSite, String source) throws VideoGoNetSDKException {
        // Sends the device hardware code and name, the stored SMS token and two fixed strings
        // along with the caller's fields.
        RegisterInfoResp registerInfoResp = mUserOperationApi.register(account,
                phone,
                pwd,
                code,
                valid,
                mLocalInfo.getHardwareCode(),
                mLocalInfo.getHardwareName(),
                skipValid,
                step,
                verifyCode,
                autoLogin,
                userEmail,
                subSite,
                "USER_REGISTRATION",
                LocalInfo.getInstance().getSmsToken(),
                source,
                "aliyun")
                .execute();
        // A missing session is replaced by an empty RegisterSessionInfo, so callers never receive
        // null from a successful request.
        RegisterSessionInfo sessionInfo = registerInfoResp.getSessionInfo();
        if(sessionInfo == null){
            sessionInfo = new RegisterSessionInfo();
        }
        // Cleared only after execute() succeeds. If registration throws, the SMS token stays
        // stored, unlike the login methods.
        LocalInfo.getInstance().setSmsToken("");//置空smstoken
        return sessionInfo;
    }

    @Override
    public void initWeakest(String code, String serialNo, String password, String userId) throws VideoGoNetSDKException {
        // Sends the fixed purpose "INIT_WEAKEST_USER" between the serial number and the password.
        mUserOperationApi.initWeakest(code, serialNo, "INIT_WEAKEST_USER", password, userId).execute();
    }

    @Override
    public UnLoginGetVerifySmsCodeData getSmsCode(String phoneNumber) throws VideoGoNetSDKException {
        // getSmsCode, checkSmsCode and resetV2 all send the same "US_RESET_PASSWORD_CHECKCODE"
        // type string.
        UnLoginVerifySmsCodeResp resp = mUserOperationApi.getSmsCode(phoneNumber, "US_RESET_PASSWORD_CHECKCODE").execute();
        return resp.checkcodeInfo;
    }

    @Override
    public void checkSmsCode(String phoneNumber) throws VideoGoNetSDKException {
        // Returns nothing. A rejected code surfaces only as a thrown exception.
        mUserOperationApi.checkSmsCode(phoneNumber, "US_RESET_PASSWORD_CHECKCODE").execute();
    }

    @Override
    public void resetV2(String token, String newPassword) throws VideoGoNetSDKException {
        // Takes a token rather than an account and code, and sends the hardware name as reset
        // does.
        mUserOperationApi.resetV2(token, newPassword, "US_RESET_PASSWORD_CHECKCODE", LocalInfo.getInstance().getHardwareName()).execute();
    }

    @Override
    public void verifyReferrers(String referralCode) throws VideoGoNetSDKException {
        // Returns nothing. An invalid referral code surfaces only as a thrown exception.
        mUserOperationApi.verifyReferrers(referralCode).execute();
    }

    @Override
    public void initWeakUser(String password, String userId, String custMobileNo, String code, String serialNo, String initFlag) throws VideoGoNetSDKException {
        // Sends the fixed purpose "INIT_WEAK_USER" and passes initFlag through unchanged.
        mUserOperationApi.initWeakUser(password, userId, custMobileNo, code, serialNo, "INIT_WEAK_USER", initFlag).execute();
    }

    @Override
    public List<AreaInfo> getAreaInfos() throws VideoGoNetSDKException {
        AreaInfosResp areaInfosResp = mUserOperationApi.getAreaInfos().execute();
        // Returns the areas list exactly as the response holds it.
        return areaInfosResp.areas;
    }

    @Override
    public RedirectInfo initAreaInfo(String areaCode, String userName, String custMobileNo, String code, String serialNo) throws VideoGoNetSDKException {
        // Only the user name is hashed, with MD5Util.getMD5String; the phone number, code and
        // serial number are sent as given. The result is the redirect info from the response.
        InitDomainInfoResp resp = mUserOperationApi.initAreaInfo(areaCode, MD5Util.getMD5String(userName), custMobileNo, code, serialNo).execute();
        return resp.redirectInfos;
    }
}
