/*
 * Pairs the profile screen with its presenter. For a device serial the presenter offers fetching,
 * saving and avatar upload. It reports each outcome back through one success and one failure
 * callback on the view, and each failure carries an error code and a message.
 */
package com.videogo.add.babymachine;

import android.graphics.Bitmap;

import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.ui.BaseContract;

public class BabyMachineInfoContract {
    public interface View extends BaseContract.View<Presenter> {
        void onGetBabyMachineInfoSuccess(BabyMachineInfo info);

        void onGetBabyMachineInfoFailed(int code, String msg);

        void onUpdateBabyMachineInfoSuccess();

        void onUpdateBabyMachineInfoFailed(int code, String msg);

        void onUploadHeadImageSuccess(String picUrl);

        void onUploadHeadImageFailed(int code, String msg);
    }

    public interface Presenter extends BaseContract.Presenter {

        void getBabyMachineInfo(String serial);

        /**
         * birth and sex are the displayed texts; the presenter converts them before the request.
         */
        void updateBabyMachineInfo(String serial, String name, String picUrl, String birth, String sex);

        void uploadHeadImage(String serial, Bitmap bitmap, String fileName);
    }
}
