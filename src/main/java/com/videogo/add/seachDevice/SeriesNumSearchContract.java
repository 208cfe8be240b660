/*
 * Pairs the serial-number search screen with its presenter. The presenter takes a search by serial
 * number, type and mode, or a repaireDevice request. The view receives success or failure
 * callbacks, with device configuration passed alongside, plus calls to show and hide the searching
 * page.
 */
package com.videogo.add.seachDevice;

import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.ui.BaseContract;

public class SeriesNumSearchContract {
    public interface View extends BaseContract.View<Presenter> {
        void onSearchSuccess(SearchDeviceInfo searchDeviceInfo, DeviceConfigInfo deviceConfigInfo);
        void onSearchFailed(SearchDeviceInfo searchDeviceInfo, int errorCode, String exception, DeviceConfigInfo deviceConfigInfo);

        void showSearchingPage();
        void dissmissSearchingPage();

        void onRepaireDeviceResult(boolean isSuccess,int code,String errorMessage);
    }

    public interface Presenter extends BaseContract.Presenter {
        void searchCameraBySN(String deviceSn, String deviceType, String deviceMode);

        void repaireDevice(String deviceSn);
    }
}
