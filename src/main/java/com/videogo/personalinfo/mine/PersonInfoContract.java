/*
 * MVP contract for the personal-info screen: the presenter loads the avatar and scene tags and
 * opens modify dialogs for birthday, gender and scene, and the view gets each result through its
 * update callbacks.
 */
package com.videogo.personalinfo.mine;

import android.graphics.Bitmap;

import com.videogo.ui.BaseContract;

import org.json.JSONObject;

public interface PersonInfoContract extends BaseContract {
    interface View extends BaseContract.View<Presenter> {
        void updateAvater(Bitmap bitmap, String resultDes, int errorCode);

        void updateSex(int sex);

        void updateBirthday(String birthday);

        void updateScene(String scene);

        void showModifyUserInfoDialog(JSONObject param);
    }

    interface Presenter extends BaseContract.Presenter {
        void getAvater();

        void getSceneData();

        void openBirthModify();

        void openGenderModify();

        void openSceneModify();
    }
}
