package com.videogo.message.filter;

import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.ui.BaseContract;

import java.util.List;

/**
 * MVP contract of the filter's device picker: the presenter hands the user's cameras (in runs of
 * their group) and the groups to show them under.
 */
public class SelectDeviceContract {

    public interface View extends BaseContract.View<Presenter> {
        void displayDeviceList(List<DeviceCameraPair> cameras, List<CameraGroup> groups);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getDeviceList();
    }
}
