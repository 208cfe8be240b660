/*
 * Turns the register screen's requests into repository calls. Each public method first shows a
 * waiting dialog on the view, hashes the password with MD5Util and starts a remote request through
 * UserOperationRepository. The callbacks close the dialog and report back through
 * handleRegisterSuccess, handleRegisterFail or the referral-code callbacks. Only the hash is sent,
 * but on success the plain password goes back to the view. The context and view given to the
 * constructor are kept and used from the async callbacks.
 */
package com.videogo.user.register;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.user.R;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.user.http.model.RegisterSessionInfo;
import com.videogo.util.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserRegisterPresenter extends BasePresenter implements UserRegisterContract.Presenter {

    public UserRegisterContract.View mView;
    public Context mContext;

    public UserRegisterPresenter (Context context ,UserRegisterContract.View view) {
        this.mContext = context ;
        this.mView = view;
    }

    /**
     * 初始化弱账号
     */
    @Override
    public void initWeakest(String account ,final String password ,String phoneNo ,String smsCode) {

        // Shown with an empty message; each outcome path below closes it again.
        mView.showWaitingDialog("");

        // Only the MD5 hash leaves this method; the plain password is final so the success
        // callback can hand it back to the view.
        String md5Password = MD5Util.getMD5String(password);
        UserOperationRepository.initWeakest(
            account,
            md5Password,
            phoneNo,
            smsCode
        ).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onResult(Boolean result, From from) {
                mView.dismissWaitingDialog();
                // This call returns no session, so null is passed and the view goes straight to
                // login.
                mView.handleRegisterSuccess(password ,null);
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                // The error code and description come straight from the SDK exception; the view
                // maps them to a message.
                mView.handleRegisterFail(e.getErrorCode(), e.getResultDes());
            }
        });
    }

    /**
     * 初始化弱账号
     * @param countryCode
     * @param phone
     * @param email
     * @param account
     * @param smsCode
     * @param password
     */
    @Override
    public void weakAccountInit(String countryCode ,String phone ,String email ,String account ,String smsCode ,final String password) {

        mView.showWaitingDialog("");

        // This path hashes with md5Crypto, while the other register methods use getMD5String.
        String md5Password = MD5Util.md5Crypto(password);
        // Unlike the asyncRemote calls elsewhere, this request runs as an Rx stream from rxGet and
        // is handed with its observer to the base class's subscribeAsync.
        subscribeAsync(UserOperationRepository.initWeakUser(account ,md5Password ,countryCode ,phone ,email ,smsCode).rxGet(), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean initWeakUserSuccess) {
                // The dialog is not closed here; onComplete closes it after the value has been
                // delivered.
                mView.handleRegisterSuccess(password ,null);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                // Only SDK exceptions reach handleRegisterFail; any other Throwable just closes
                // the dialog and shows no message.
                if (e instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException sdkException = (VideoGoNetSDKException) e;
                    mView.handleRegisterFail(sdkException.getErrorCode(), sdkException.getResultDes());
                }

            }

            @Override
            public void onComplete() {
                mView.dismissWaitingDialog();
            }
        });
    }

    /**
     * 普通注册
     */
    @Override
    public void registerUser(String verifyCode ,final String userPassword ,String phoneNo ,String mEmailAddress
        ,String smsCode ,Integer areaId ,Integer registerType ,String referralsCode) {

        mView.showWaitingDialog("");

        // The last four arguments of register stay null here; the third-party variant fills the
        // ninth to eleventh and the one-key variant fills the twelfth.
        String md5Password = MD5Util.getMD5String(userPassword);
        UserOperationRepository.register(
            verifyCode,
            md5Password,
            phoneNo,
            mEmailAddress,
            smsCode,
            areaId,
            registerType,
            referralsCode,
            null,
            null,
            null,
            null
        ).asyncRemote(new AsyncListener<RegisterSessionInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(RegisterSessionInfo result, From from) {
                mView.dismissWaitingDialog();
                // The session id from the reply lets the view open the user-info page instead of
                // going to login.
                mView.handleRegisterSuccess(userPassword ,result.getSessionId());
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.handleRegisterFail(e.getErrorCode(), e.getResultDes());
            }
        });
    }

    /**
     * 第三方认证注册
     */
    @Override
    public void registerUserForAuth(String verifyCode, final String userPassword, String phoneNo, String mEmailAddress
        , String smsCode, Integer areaId, Integer registerType, String referralsCode
        , String accessToken, String alipayAuthCode, String taobaoNick) {

        mView.showWaitingDialog("");

        String md5Password = MD5Util.getMD5String(userPassword);
        // Same request as registerUser, but accessToken and the two auth fields fill arguments
        // nine to eleven; the twelfth stays null.
        UserOperationRepository.register(
            verifyCode,
            md5Password,
            phoneNo,
            mEmailAddress,
            smsCode,
            areaId,
            registerType,
            referralsCode,
            accessToken,
            alipayAuthCode,
            taobaoNick,
            null
        ).asyncRemote(new AsyncListener<RegisterSessionInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(RegisterSessionInfo result, From from) {
                mView.dismissWaitingDialog();
                mView.handleRegisterSuccess(userPassword ,result.getSessionId());
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.handleRegisterFail(e.getErrorCode(), e.getResultDes());
            }
        });
    }

    /**
     * 一键登录注册
     */
    @Override
    public void registerUserForOneKey(String verifyCode ,final String userPassword ,String phoneNo ,String mEmailAddress
            ,String smsCode ,Integer areaId  ,Integer registerType ,String referralsCode ,String accessToken) {

        mView.showWaitingDialog("");

        String md5Password = MD5Util.getMD5String(userPassword);
        // Only the twelfth argument carries the one-key accessToken; arguments nine to eleven stay
        // null.
        UserOperationRepository.register(
                verifyCode,
                md5Password,
                phoneNo,
                mEmailAddress,
                smsCode,
                areaId,
                registerType,
                referralsCode,
                null,
                null,
                null,
                accessToken
        ).asyncRemote(new AsyncListener<RegisterSessionInfo, VideoGoNetSDKException>() {
            @Override
            public void onResult(RegisterSessionInfo result, From from) {
                mView.dismissWaitingDialog();
                mView.handleRegisterSuccess(userPassword ,result.getSessionId());
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.handleRegisterFail(e.getErrorCode(), e.getResultDes());
            }
        });
    }

    @Override
    public void verifyReferralsCode(final String referralsCode) {

        // Unlike the register calls, this waiting dialog shows a localized message.
        mView.showWaitingDialog(mContext.getString(R.string.dealer_number_being_verified));
        UserOperationRepository.verifyReferrers(referralsCode).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.verifyReferralsCodeFail(e);
            }

            @Override
            public void onResult(Boolean result, From from) {
                mView.dismissWaitingDialog();
                // Returns the code that was checked so the view can store it; the Boolean result
                // itself is not inspected.
                mView.verifyReferralsCodeSuccess(referralsCode);
            }
        });
    }
}
