/*
 * Turns the view's requests into asynchronous remote calls: sending a code goes through
 * UserRepository, and checking one goes through PersonalRepository. Each call reports to the view
 * by exactly one of its success or failure callbacks, and no state is kept beyond the view.
 * Subclasses reuse mView for the code steps of their own flows.
 */
package com.videogo.personalinfo.personinfo;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.data.PersonalRepository;
import com.videogo.ui.BasePresenter;

/**
 * SendVerifyCodeContract over the user and personal repositories: each result goes back to the view.
 */
public class SendVerifyCodePresenter extends BasePresenter implements SendVerifyCodeContract.Presenter {

    /**
     * Public and typed as the narrow CodeView, so a subclass such as the phone change presenter
     * can pass in a wider view and still get the code callbacks.
     */
    public SendVerifyCodeContract.CodeView mView;

    public SendVerifyCodePresenter(SendVerifyCodeContract.CodeView view) {
        mView = view;
    }

    @Override
    public void sendCheckcode(String account, int type, String bizType) {
        UserRepository.sendCheckCode(account, type, bizType, "")
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // The base listener's handling runs first, then the view gets the
                        // exception to show.
                        super.onError(e);
                        mView.sendCheckcodeFail(e);
                    }

                    @Override
                    public void onResult(Boolean result, From from) {
                        // Success is reported whatever the returned Boolean holds.
                        mView.sendCheckcodeSuccess();
                    }
                });
    }

    @Override
    public void checkCode(String account, String checkCode, String bizType) {
        PersonalRepository.checkCode(account, checkCode, bizType)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // As with sending, the base handler runs before the view hears of the
                        // failure.
                        super.onError(e);
                        mView.checkCodeFail(e);
                    }

                    @Override
                    public void onResult(Boolean result, From from) {
                        mView.checkCodeSuccess();
                    }
                });
    }
}
