package com.videogo.personalinfo.personinfo;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * Sending a verification code to the account and checking the code that was entered
 * (RePhoneNumOneStepActivity, SendVerifyCodePresenter).
 */
public interface SendVerifyCodeContract extends BaseContract {
    /** What a page that sends and checks codes is told (the phone number change's pages too). */
    interface CodeView {
        void sendCheckcodeSuccess();

        void sendCheckcodeFail(VideoGoNetSDKException e);

        void checkCodeSuccess();

        void checkCodeFail(VideoGoNetSDKException e);
    }

    interface SendCheckCodeView extends BaseContract.View<Presenter>, CodeView {
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * @param type 1 SMS, 2 voice call, 3 email
         */
        void sendCheckcode(String account, int type, String bizType);

        void checkCode(String account, String checkCode, String bizType);
    }
}
