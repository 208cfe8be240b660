/*
 * Declares the presenter methods and view callbacks shared by the password recovery screens;
 * requests on Presenter report back through success and fail pairs on the view interfaces. A
 * screen implements only the view interfaces for the requests it makes, as the account screen
 * implements View and SendCheckcodeView.
 */
package com.videogo.user.forgotpassword;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;

public class VerifyAccountContract {
    public interface View extends BaseContract.View<Presenter> {
        void getConfusedInfoSuccess(ConfusedInfo data);

        void getConfusedInfoFail(VideoGoNetSDKException e);
        void getSmsCodeInfoSuccess(UnLoginGetVerifySmsCodeData data);
        void getSmsCodeInfoFail(VideoGoNetSDKException e);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getSmsCodeInfo(String account);

        void checkVerifyCode(String verifyCode);

        void resetPsw(int authType, String password, String newPassword, String checkCode);

        void resetPsw2(String account, String password);

        /**
         * The account screen passes type 1 or 3 with "RETRIEVE_PASSWORD"; results arrive on
         * SendCheckcodeView.
         */
        void sendCheckcode(String account, Integer type, String identifyType);

        void getConfusedInfo(String account);
    }

    public interface CheckVerifyCodeView extends BaseContract.View<Presenter> {
        void checkVerifyCodeSuccess();

        void checkVerifyCodeFail(VideoGoNetSDKException e);
    }

    public interface ResetPswView extends BaseContract.View<Presenter> {
        void resetPswSuccess(String password);

        void resetPswFail(VideoGoNetSDKException e);
    }

    public interface SendCheckcodeView extends BaseContract.View<Presenter> {
        void sendCheckcodeSuccess();
        void sendCheckcodeFail(VideoGoNetSDKException e);
    }
}
