/*
 * Pairs the rename screen's view callbacks with its presenter requests: fetching recommended names
 * and renaming each report back through a matching success or failed callback, with failures
 * carrying an error code and message.
 */
package com.videogo.add.configdevice;

import com.videogo.ui.BaseContract;

public class ConfigDeviceNameContract {
    public interface View extends BaseContract.View<Presenter> {

        void onGetRecommendDeviceNamesSuccess(String[] names);

        void onGetRecommendDeviceNamesFailed(int error, String msg);

        void onModifyDeviceNameSuccess();

        void onModifyDeviceNameFailed(int error, String msg);
    }

    public interface Presenter extends BaseContract.Presenter  {
        void getRecommendDeviceNames(String type);

        void modifyDeviceName(String serial, String newname, boolean isChild);
    }
}
