/*
 * Unbinds a third-party account for the contract view. It shows a waiting dialog and calls the
 * repository's asynchronous remote unbind. On either outcome it dismisses the dialog, then reports
 * success or the SDK exception back to the view. The Boolean result is not inspected, so any
 * onResult call counts as success.
 */
package com.videogo.terminalmanage;

import android.app.Activity;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.user.http.data.UserOperationRepository;

public class ThirdBindPresenter extends BasePresenter implements ThirdBindContract.Presenter {

    public ThirdBindContract.View mView;

    public Activity mContext;

    public ThirdBindPresenter(ThirdBindContract.View view) {

        // The view passed in must also be an Activity, or this cast throws ClassCastException
        // during construction.
        mContext = (Activity) view;
        mView = view;
    }

    @Override
    public void unbindThirdAccount(String accountType, String accountId) {
        mView.showWaitingDialog("");
        UserOperationRepository.unbindThirdAccount(accountType, accountId)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        mView.dismissWaitingDialog();
                        mView.unbindFail(e);
                    }

                    @Override
                    public void onResult(Boolean aBoolean, From from) {
                        mView.dismissWaitingDialog();
                        mView.unbindSuccess();
                    }
                });
    }
}
