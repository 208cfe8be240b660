package com.videogo.personalinfo.personinfo;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * Changing the account's phone number: a code is sent to the new number and checked, then the
 * change is submitted with the codes of the old and the new number (RePhoneNumTwoStepActivity,
 * RePhoneNumThirdStepActivity, ChangePhoneNumberPresenter).
 */
public interface ChangePhoneNumberContract extends BaseContract {
    interface ChangePhoneNumberView extends BaseContract.View<Presenter>, SendVerifyCodeContract.CodeView {
        void changePhoneNumberSuccess();

        void changePhoneNumberFail(VideoGoNetSDKException exception);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * @param type 1 SMS, 2 voice call
         */
        void sendCheckcode(String account, int type, String bizType);

        void checkCode(String account, String checkCode, String bizType);

        /**
         * @param msgType 1 when the old code came by SMS, 3 when it came by email
         */
        void changePhoneNumber(String newPhone, String oldPhoneCheckcode, String newPhoneCheckcode, int msgType);
    }
}
