/*
 * Runs the OAuth account bind for an AccountBindContract.View: it shows a waiting dialog, starts a
 * remote bind through UserOperationRepository and, in the async callback, dismisses the dialog and
 * reports success or failure back to the view.
 */
package com.videogo.user.login;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.util.LocalInfo;

/**
 * OAuth账号绑定数据处理
 */
public class AccountBindPresenter extends BasePresenter implements AccountBindContract.Presenter {
    public AccountBindContract.View mView;
    public Context mContext;

    public AccountBindPresenter(Context context, AccountBindContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void oAuthBind(String mOAuth, String mUserName, String mPassword, String s, String s1) {
        mView.showWaitingDialog("");

        UserOperationRepository.oAuthBind(mOAuth, mUserName, mPassword, s, s1).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException throwable) {
                mView.dismissWaitingDialog();
                // The base listener's onError still runs before the view receives the failure.
                super.onError(throwable);
                mView.oAuthBindFail(throwable);
            }

            @Override
            public void onResult(Boolean accountInfo, From from) {
                mView.dismissWaitingDialog();
                // The bound name, password and OAuth value are saved to LocalInfo before the view
                // is told of success.
                LocalInfo.getInstance().setAccountInfo(mUserName, mPassword, mOAuth);
                mView.oAuthBindSuccess();
            }
        });
    }
}
