package com.videogo.personalinfo.mine;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * Changing one field of the user's information (PersonalModifyActivity, PersonalModifyPresenter).
 */
public interface PersonalModifyContract extends BaseContract {
    interface View extends BaseContract.View<Presenter> {
        void updateUserInfoSuccess();

        void updateUserInfoFail(VideoGoNetSDKException e);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * @param actionFlag  the field to change (10 real name, 11 phone, 12 fixed phone, 13 location, 17 email, 21 nickname)
         * @param inputString the new value
         */
        void updateUserInfo(int actionFlag, String inputString);
    }
}
