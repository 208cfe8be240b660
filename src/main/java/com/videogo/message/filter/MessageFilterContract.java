package com.videogo.message.filter;

import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.ui.BaseContract;

import java.util.Calendar;
import java.util.List;

/**
 * MVP contract of the message filter (MessageFilterActivity, MessageFilterFragment): the presenter
 * gathers what can be filtered on (alarm tags, the user's cameras, the last seven days); the view
 * shows them, or a retry on failure.
 */
public class MessageFilterContract {

    public interface View extends BaseContract.View<Presenter> {
        void displayFilterList(List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> deviceList, List<Calendar> days);

        void getFilterListFailed();
    }

    public interface Presenter extends BaseContract.Presenter {
        void getFilterList();
    }
}
