/*
 * Presenter that sends a password change through PersonalRepository and reports the outcome to the
 * PswSecurityView given to its constructor. modPassword starts an asynchronous remote request. An
 * error reaches modPasswordFail after the base listener's own handling, and any result, whatever
 * its Boolean value, leads to modPasswordSuccess.
 */
package com.videogo.personalinfo.mine;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.data.PersonalRepository;
import com.videogo.ui.BasePresenter;

/**
 * Description: UserAccountContract实现
 *
 * @see UserAccountContract
 */
public class UserAccountPresenter extends BasePresenter implements UserAccountContract.Presenter {

    public UserAccountContract.PswSecurityView mPswSecurityView;

    public UserAccountPresenter(UserAccountContract.PswSecurityView view) {
        this.mPswSecurityView = view;
    }

    @Override
    public void modPassword(String oldPwd, String newPwd) {
        PersonalRepository.modPassword(oldPwd, newPwd)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        mPswSecurityView.modPasswordFail(e);
                    }

                    @Override
                    public void onResult(Boolean result, From from) {
                        mPswSecurityView.modPasswordSuccess();
                    }

                });
    }
}
