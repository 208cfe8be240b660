/*
 * Drives the account login screen: each request runs a repository or login-service call
 * asynchronously and reports back through the view's waiting-dialog, success and failure
 * callbacks. getMobile fetches the phone details tied to an access token. initArea stores the
 * server domain and area id for a region and leaves the waiting dialog open on success, so a
 * following login call can reuse it through isShowWaitingDialog. login turns the session login,
 * cache clean-up, user-info fetch and privacy-policy check into one integer, which onNext maps to
 * failure, success or opening the privacy-policy page, recorded in isPrivate.
 */
package com.videogo.user.login;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.reactnative.navigator.RNBusinessNavigator;
import com.videogo.ui.BaseContract;
import com.videogo.ui.BasePresenter;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.ServiceNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public class UserLoginPresenter extends BasePresenter implements UserLoginContract.Presenter {
    public Activity mContext;
    public UserLoginContract.View mView;
    /**
     * Shared singleton that holds the stored account, server address, login info and
     * privacy-agreement time written below.
     */
    public final LocalInfo mLocalInfo;
    public boolean isPrivate;
    /**
     * Set by initArea when it shows the dialog and left true on success; login consumes it instead
     * of showing a second dialog.
     */
    public boolean isShowWaitingDialog;

    public UserLoginPresenter(Activity mContext, UserLoginContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        this.mLocalInfo = LocalInfo.getInstance();
    }

    /**
     * On API 17 and later uses isDestroyed, otherwise falls back to isFinishing; a null context
     * counts as destroyed.
     */
    private boolean isDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mContext == null || mContext.isDestroyed();
        } else {
            return mContext == null || mContext.isFinishing();
        }
    }

    @Override
    public void getMobile(String accessToken) {
        // The dialog is shown only if a view is attached; the callbacks read mView again rather
        // than this copy, so a view cleared during the request gets no callbacks.
        BaseContract.View view = mView;
        if (view != null) {
            view.showWaitingDialog("");
        }
        UserRepository.getMobile(accessToken).asyncRemote(new AsyncListener<OneKeyRegisterMobileInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(OneKeyRegisterMobileInfo entity, From from) {
                if (mView != null) {
                    mView.dismissWaitingDialog();
                }
                if (mView != null && entity != null) {
                    // Puts the token used for the request onto the result, so the view receives
                    // both together.
                    entity.setAccessToken(accessToken);
                    mView.getMobileSuccess(entity);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                if (mView != null) {
                    mView.dismissWaitingDialog();
                }
                if (mView != null) {
                    mView.getMobileFail(e);
                }
            }
        });
    }

    /**
     * 地区切换(获取redirectUrl使用账号登录)
     *
     * @param account
     */
    @Override
    public void initArea(String account, String password, String verifyCode, String code, String areaId) {
        // mView is used without null checks here and in both callbacks, so a view must be attached
        // for the whole request.
        mView.showWaitingDialog("");
        isShowWaitingDialog = true;
        UserOperationRepository.initAreaInfo(account, password, verifyCode, code, areaId).asyncRemote(new AsyncListener<RedirectInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(RedirectInfo entity, From from) {
                if (entity != null) {
                    // On success the domain and area id are stored and the dialog stays open, with
                    // isShowWaitingDialog still true, so login can continue under it.
                    mLocalInfo.setServAddr(entity.getDomain());
                    GlobalVariable.AREA_ID.set(entity.getAreaId());
                    mView.initAreaSuccess();
                } else {
                    mView.dismissWaitingDialog();
                    isShowWaitingDialog = false;
                    // A null result is reported as a failure with code 99998 and the data_is_null
                    // text, and the dialog flag is cleared.
                    mView.initAreaFail(new VideoGoNetSDKException(mContext.getResources().getString(com.videogo.user.R.string.data_is_null), 99998));
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                isShowWaitingDialog = false;
                mView.initAreaFail(e);
            }
        });
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param verifyCode
     */
    @Override
    public void login(final String account, final String password, final String verifyCode) {
        // Credentials are stored before the request, so they are kept even when the login fails.
        mLocalInfo.setAccountInfo(account, password, verifyCode);

        // Single-element arrays let the anonymous callbacks write results that the observer reads
        // later; resultCode stays 100000 unless the login throws.
        final String[] sResultDescription = {null};
        final String[] sLoginErrPhone = {null};
        final int[] resultCode = {100000};
        Observable<Integer> loginObservable = Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                String sessionId = null;
                try {
                    // A failed login throws; catching it leaves sessionId null, so the chain emits
                    // false instead of an error.
                    sessionId = XRouter.getRouter().create(ServiceNavigator.class).getLoginService().login(account, password, null);
                } catch (VideoGoNetSDKException e) {
                    resultCode[0] = e.getErrorCode();
                    sResultDescription[0] = e.getResultDes();
                    // Takes the phone number from the error payload, preferring the top-level
                    // phone and falling back to terminalData.phone.
                    if (e.getObject() instanceof LoginResp) {
                        sLoginErrPhone[0] = ((LoginResp) e.getObject()).phone;
                        if (sLoginErrPhone[0] == null && ((LoginResp) e.getObject()).terminalData != null) {
                            sLoginErrPhone[0] = ((LoginResp) e.getObject()).terminalData.phone;
                        }
                    }
                }
                if (!TextUtils.isEmpty(sessionId)) {
                    //登录后清理缓存
                    ActivityUtils.clearCacheData(false);
                    //动态更新捷径
                    ShortcutUtils.updateUserMicroportalShortcut();
                    try {
                        // If fetching user info fails the error is only printed; the login still
                        // counts as successful, but setLoginInfo is skipped.
                        UserInfo userInfo = UserRepository.getUserInfo().get();
                        if (userInfo != null) {
                            mLocalInfo.setLoginInfo(sessionId, account, password, userInfo.getUserType());
                        }
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                    }
                    return Observable.just(true);
                } else {
                    return Observable.just(false);
                }
            }
        }).map(new Function<Boolean, Integer>() {
            // Turns the login outcome into a result code: -1 for a failed login, 1 to continue, 2
            // when the privacy policy still needs agreeing.
            @Override
            public Integer apply(Boolean logged) throws Exception {
                if (logged) {
                    try {
                        Integer result = UserRepository.isAgreePrivacyPolicy().remote();
                        // A null or 1 from the server, or a failed check, counts as agreed (1);
                        // any other value, such as 0, gives 2.
                        if (result == null || result == 1) {
                            return 1;
                        } else {
                            return 2;
                        }
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                        return 1;
                    }
                } else {
                    // 登录失败
                    return -1;
                }
            }
        });
        Observer<Integer> observer = new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Integer result) {
                mView.dismissWaitingDialog();
                // A null result becomes 0, which matches no case, so only the dialog is dismissed.
                if (result == null) {
                    result = 0;
                }
                // Reset on every result; it ends true only when the privacy-policy page is opened.
                isPrivate = false;
                switch (result) {
                    case -1:
                        mView.loginFail(resultCode[0], sResultDescription[0], sLoginErrPhone[0]);
                        break;
                    case 1:
                        mView.loginSuccess(sResultDescription[0]);
                        break;
                    case 2:
                        // The stored agreement time is reset to 0 before the privacy-policy module
                        // opens; loginSuccess is not called on this path.
                        mLocalInfo.setIsAgreePrivacyPolicyTime(0L);
                        RNBusinessNavigator.startRnModulePrivacyPolicy(mContext);
                        isPrivate = true;
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the chain only dismiss the dialog; the view receives no loginFail.
                mView.dismissWaitingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissWaitingDialog();
            }
        };

        // If initArea already showed the dialog, the flag is consumed instead of showing another,
        // so a later login shows its own.
        if (isShowWaitingDialog) {
            isShowWaitingDialog = false;
        } else {
            mView.showWaitingDialog("");
        }
        // The blocking calls inside defer and map run only when subscribeAsync subscribes, with
        // the long-task pool's executor.
        subscribeAsync(loginObservable, observer, ThreadManager.getLongPool().getThreadPool());
    }
}
