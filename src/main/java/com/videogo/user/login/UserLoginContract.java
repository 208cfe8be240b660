/*
 * Pairs the login screen's Presenter and View. The Presenter takes area setup, login with user
 * name, password and verification code, and a mobile-number lookup by stoken. The View declares a
 * success and a failure callback for each of these three operations.
 */
package com.videogo.user.login;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.ui.BaseContract;

public class UserLoginContract {
    public interface Presenter extends BaseContract.Presenter {
        void initArea(String countrycode, String country, String areaCode, String area, String language);

        void login(String userName, String password, String veriCode);

        void getMobile(String stoken);
    }

    public interface View extends BaseContract.View<Presenter> {
        void loginFail(int errorCode, String errorMsg, String userName);

        void loginSuccess(String nickname);

        void getMobileFail(VideoGoNetSDKException e);

        void getMobileSuccess(OneKeyRegisterMobileInfo oneKeyRegisterMobileInfo);

        void initAreaFail(VideoGoNetSDKException e);

        void initAreaSuccess();
    }
}
