/*
 * Pairs the bind screen with its presenter: the presenter's oAuthBind starts binding an OAuth
 * value to an existing account, and the view learns the outcome through oAuthBindSuccess or
 * oAuthBindFail.
 */
package com.videogo.user.login;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public class AccountBindContract {
    public interface View extends BaseContract.View<AccountBindContract.Presenter> {

        void oAuthBindSuccess();

        void oAuthBindFail(VideoGoNetSDKException exception);
    }

    public interface Presenter extends BaseContract.Presenter {
        void oAuthBind(String mOAuth, String mUserName, String mPassword, String s, String s1);
    }
}
