/*
 * Sends a verification code through UserRepository and reports the outcome to the view given at
 * construction, calling it once per request on either success or failure.
 */
package com.videogo.user;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;

public class SendVerifyCodePresenter extends BasePresenter implements
        SendVerifyCodeContract.Presenter {


    public SendVerifyCodeContract.SendCheckcodeView mSendCheckcodeView;

    public SendVerifyCodePresenter(SendVerifyCodeContract.SendCheckcodeView sendCheckcodeView) {
        mSendCheckcodeView = sendCheckcodeView;
    }

    @Override
    public void sendCheckcode(String account, Integer type, String bizType) {
        // An empty string is passed as the fourth argument.
        UserRepository.sendCheckCode(account, type, bizType, "")
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // The base listener's onError runs first, then the view is told of the
                        // failure.
                        super.onError(e);
                        mSendCheckcodeView.sendCheckcodeFail(e);
                    }

                    @Override
                    public void onResult(Boolean source, From from) {
                        // The Boolean value is not inspected, so any result reaches the view as
                        // success.
                        mSendCheckcodeView.sendCheckcodeSuccess();
                    }

                });
    }
}
