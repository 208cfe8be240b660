/*
 * Declares the contract for the third-party binding screen: the presenter unbinds an account given
 * its platform and code, and the view receives success or failure.
 */
package com.videogo.terminalmanage;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public interface ThirdBindContract {

    interface View extends BaseContract.View<Presenter> {
        void unbindSuccess();
        void unbindFail(VideoGoNetSDKException exception);
    }

    interface Presenter extends BaseContract.Presenter {
        void unbindThirdAccount(String authPlat, String authCode);
    }

}
