/*
 * Presenter for the forgot-password screens: each method starts one asynchronous remote request
 * and sends the result or error to one of four views given to the constructor. No state changes
 * after construction, except that getConfusedInfo in international builds stores redirect data in
 * global settings. Every error callback calls super.onError before notifying its view. Both reset
 * methods send only an MD5 hash of the new password, but hand the plain password back to the view
 * on success.
 */
package com.videogo.user.forgotpassword;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.constant.Config;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.user.R;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

/**
 * 验证当前账号
 */
public class VerifyAccountPresenter extends BasePresenter implements VerifyAccountContract.Presenter {

    /**
     * Used only to look up the error message string that getConfusedInfo builds when the response
     * is unusable.
     */
    public      Context                                 mContext;
    /**
     * Receives the confused-info and SMS-code results; the other three views each get the result
     * of one request type.
     */
    public      VerifyAccountContract.View              mView;
    public      VerifyAccountContract.CheckVerifyCodeView mCheckVerifyCodeView;
    public      VerifyAccountContract.SendCheckcodeView mSendCheckcodeView;
    public      VerifyAccountContract.ResetPswView      mResetPswView;

    public VerifyAccountPresenter(Context context, VerifyAccountContract.View view,
                                  VerifyAccountContract.CheckVerifyCodeView checkVerifyCodeView,
                                  VerifyAccountContract.SendCheckcodeView sendCheckcodeView,
                                  VerifyAccountContract.ResetPswView resetPswView) {
        mContext = context;
        mView = view;
        mCheckVerifyCodeView = checkVerifyCodeView;
        mSendCheckcodeView = sendCheckcodeView;
        mResetPswView = resetPswView;
    }

    @Override
    public void checkVerifyCode(String verifyCode) {
        // The Boolean result is ignored, so any result counts as a valid code; only onError
        // reports a failure.
        UserOperationRepository.checkSmsCode(verifyCode).asyncRemote(new AsyncListener<Boolean,VideoGoNetSDKException>(){
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mCheckVerifyCodeView.checkVerifyCodeFail(e);
            }

            @Override
            public void onResult(Boolean aVoid, From from) {
                mCheckVerifyCodeView.checkVerifyCodeSuccess();
            }
        });
    }

    @Override
    public void getConfusedInfo(String account) {
        UserOperationRepository.getConfusedInfo(account).asyncRemote(new AsyncListener<ConfusedInfo, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.getConfusedInfoFail(e);
            }

            @Override
            public void onResult(ConfusedInfo confusedInfo, From from) {
                // A null result is reported through the same failure callback as a network error,
                // using a locally built exception with the data_is_null message and code 99998.
                if(confusedInfo == null){
                    mView.getConfusedInfoFail(new VideoGoNetSDKException(mContext.getString(R.string.data_is_null),99998));
                    return;
                }
                // International builds need redirect info: its domain becomes the server address
                // and its area id is set globally before success is reported. If it is missing,
                // the request is treated as failed even though the call itself succeeded.
                if (Config.IS_INTL) {
                    RedirectInfo redirectInfo = confusedInfo.getRedirectInfo();
                    if (redirectInfo != null) {
                        LocalInfo.getInstance().setServAddr(redirectInfo.getDomain());
                        GlobalVariable.AREA_ID.set(redirectInfo.getAreaId());
                        mView.getConfusedInfoSuccess(confusedInfo);
                    }else{
                        mView.getConfusedInfoFail(new VideoGoNetSDKException(mContext.getString(R.string.data_is_null),99998));
                    }
                }else{
                    mView.getConfusedInfoSuccess(confusedInfo);
                }
            }
        });
    }

    @Override
    public void getSmsCodeInfo(String account) {
        UserOperationRepository.getSmsCode(account).asyncRemote(new AsyncListener<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.getSmsCodeInfoFail(e);
            }

            @Override
            public void onResult(UnLoginGetVerifySmsCodeData unLoginGetVerifySmsCodeData, From from) {
                // The response is passed on without a null check, unlike getConfusedInfo.
                mView.getSmsCodeInfoSuccess(unLoginGetVerifySmsCodeData);
            }
        });
    }

    @Override
    public void resetPsw(int verifyCodeType, String account, String newPassword, String verifyCode) {
        // The hash is computed once and captured by the callback; only this value goes to the
        // server.
        final String newPassCodec = MD5Util.md5Crypto(newPassword);

        // Every path dismisses this dialog before it reports, so the dialog never stays open after
        // a result or error.
        mResetPswView.showWaitingDialog("");

        UserOperationRepository.reset(verifyCodeType, account, newPassCodec, verifyCode).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>(){
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mResetPswView.dismissWaitingDialog();
                mResetPswView.resetPswFail(e);
            }

            @Override
            public void onResult(Boolean aVoid, From from) {
                mResetPswView.dismissWaitingDialog();
                // The plain password, not the hash, is passed so the view can reuse it.
                mResetPswView.resetPswSuccess(newPassword);
            }
        });

    }

    @Override
    public void resetPsw2(String account, String newPassword) {
        // Same flow as resetPsw but with no verification code or code type, through resetV2.
        final String newPassCodec = MD5Util.md5Crypto(newPassword);
        mResetPswView.showWaitingDialog("");
        UserOperationRepository.resetV2(account, newPassCodec).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>(){
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mResetPswView.dismissWaitingDialog();
                mResetPswView.resetPswFail(e);
            }

            @Override
            public void onResult(Boolean aVoid, From from) {
                mResetPswView.dismissWaitingDialog();
                mResetPswView.resetPswSuccess(newPassword);
            }
        });
    }
    @Override
    public void sendCheckcode(String account, Integer playingType,String type) {
        // Goes through UserRepository rather than UserOperationRepository, with the fourth
        // argument left empty.
        UserRepository.sendCheckCode(account, playingType,type,"").asyncRemote(new AsyncListener<Boolean,VideoGoNetSDKException>(){
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mSendCheckcodeView.sendCheckcodeFail(e);
            }

            @Override
            public void onResult(Boolean aVoid, From from) {
                mSendCheckcodeView.sendCheckcodeSuccess();
            }
        });

    }
}
