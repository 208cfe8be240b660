/*
 * Pairs the password page's view, which is told of success or of the failure's exception, with a
 * presenter whose modPassword takes the old and the new password.
 */
package com.videogo.personalinfo.mine;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * Changing the account's password (PswSecurityThreeActivity, UserAccountPresenter).
 */
public interface UserAccountContract extends BaseContract {
    interface PswSecurityView extends BaseContract.View<Presenter> {
        void modPasswordSuccess();

        void modPasswordFail(VideoGoNetSDKException e);
    }

    interface Presenter extends BaseContract.Presenter {
        void modPassword(String oldPwd, String newPwd);
    }
}
