/*
 * Runs the two bind-step network requests asynchronously and reports each outcome to the View
 * given in the constructor. onError runs the listener's base handling before forwarding the
 * exception. onResult ignores the returned Boolean, so any delivered result counts as success.
 */
package com.videogo.user.login;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.util.LocalInfo;

public class BindAccountTwoStepPresenter extends BasePresenter implements BindAccountTwoStepConstract.Presenter {

    public BindAccountTwoStepConstract.View mView;

    public BindAccountTwoStepPresenter(BindAccountTwoStepConstract.View view) {
        mView = view;
    }

    @Override
    public void sendCheckcode(String account, Integer sendCodeType, String verifyCodeBizType) {
        // The fourth argument is always an empty string here.
        UserRepository.sendCheckCode(account, sendCodeType, verifyCodeBizType, "").asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException validator) {
                super.onError(validator);
                mView.sendCheckcodeFail(validator);
            }

            @Override
            public void onResult(Boolean result, From from) {
                mView.sendCheckcodeSuccess();
            }
        });
    }

    @Override
    public void checkOauthBind(String oauth, String oauthId, String oauthToken, String devId, String appKey) {
        UserOperationRepository.checkOauthBind(oauth, oauthId, oauthToken, devId, appKey).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.checkOauthBindFail(e);
            }

            @Override
            public void onResult(Boolean result, From from) {
                // Account info is saved in LocalInfo before the View is told, so
                // checkOauthBindSuccess already sees these values stored.
                LocalInfo.getInstance().setAccountInfo(oauthId, oauthToken, oauth);
                mView.checkOauthBindSuccess();
            }
        });
    }
}
