/*
 * Builds the device picker's list inside a callable run through subscribeAsync. It reads the
 * locally stored camera groups and the cameras from MessageFilterPresenter, orders the cameras
 * group by group, and hands both lists to the view; on failure the view gets two empty lists
 * instead.
 */
package com.videogo.message.filter;

import com.videogo.data.device.CameraGroupRepository;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the device picker's list from what is kept locally: the user's camera groups and every
 * camera, ordered by its group's place in the group list (cameras of no known group last).
 */
public class SelectDevicePresenter extends BasePresenter implements SelectDeviceContract.Presenter {

    public static final String TAG = "SelectDevicePresenter";

    public final SelectDeviceContract.View mView;

    public SelectDevicePresenter(SelectDeviceContract.View view) {
        mView = view;
    }

    /**
     * One load's result, with the ordered cameras and the groups emitted together.
     */
    private static class DeviceList {
        List<DeviceCameraPair> cameras = new ArrayList<DeviceCameraPair>();
        List<CameraGroup> groups;
    }

    @Override
    public void getDeviceList() {
        Observable<DeviceList> observable = Observable.fromCallable(new Callable<DeviceList>() {
            @Override
            public DeviceList call() throws Exception {
                DeviceList deviceList = new DeviceList();
                List<CameraGroup> groups = CameraGroupRepository.getCameraGroup().local();
                // When no groups are stored this is an empty list, so every camera is added by the
                // second pass.
                deviceList.groups = groups == null ? new ArrayList<CameraGroup>() : groups;
                List<DeviceCameraPair> pairs = MessageFilterPresenter.getDeviceCameras();
                // The outer loop over groups keeps their order: with groups A then B, A's cameras
                // come first and then B's, each in the order getDeviceCameras returned them.
                for (CameraGroup group : deviceList.groups) {
                    for (DeviceCameraPair pair : pairs) {
                        if (pair.getGroupId() == group.getId()) {
                            deviceList.cameras.add(pair);
                        }
                    }
                }
                // Appends the cameras missed above, those whose group id matches no listed group,
                // in their original order; contains compares by equals, once for each camera.
                for (DeviceCameraPair pair : pairs) {
                    if (!deviceList.cameras.contains(pair)) {
                        deviceList.cameras.add(pair);
                    }
                }
                return deviceList;
            }
        });
        // fromCallable runs the callable on subscription and emits its single result to onNext.
        subscribeAsync(observable, new Observer<DeviceList>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DeviceList deviceList) {
                mView.displayDeviceList(deviceList.cameras, deviceList.groups);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "get device list failed: " + e);
                // Empty lists rather than null, so the view can show an empty picker.
                mView.displayDeviceList(new ArrayList<DeviceCameraPair>(), new ArrayList<CameraGroup>());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
