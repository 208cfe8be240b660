/*
 * Gathers the message filter's choices in one step and hands them to the view. getFilterList wraps
 * a callable in an Observable and passes it to subscribeAsync. The callable fetches the alarm tags
 * remotely, reads the cameras from local device data and computes the days. Its observer then
 * sends all three lists together to displayFilterList. If any step throws, only
 * getFilterListFailed is called, and no partial lists reach the view.
 */
package com.videogo.message.filter;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.message.http.data.MyAlarmMessageRepository;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the message filter's choices: the alarm tags from the server, every camera of the user's
 * devices (kept locally) and the last seven days, today first, each at midnight.
 */
public class MessageFilterPresenter extends BasePresenter implements MessageFilterContract.Presenter {

    public static final String TAG = "MessageFilterPresenter";
    /** Messages are kept for seven days, so those are the days to choose from. */
    public static final int FILTER_DAYS = 7;

    public final MessageFilterContract.View mView;

    public MessageFilterPresenter(MessageFilterContract.View view) {
        mView = view;
    }

    /**
     * Bundles the three lists so that a single onNext carries them together.
     */
    private static class FilterList {
        List<AlarmTagInfo> alarmTagInfos;
        List<DeviceCameraPair> deviceList;
        List<Calendar> days;
    }

    @Override
    public void getFilterList() {
        Observable<FilterList> observable = Observable.fromCallable(new Callable<FilterList>() {
            @Override
            public FilterList call() throws Exception {
                FilterList filterList = new FilterList();
                List<AlarmTagInfo> alarmTagInfos = MyAlarmMessageRepository.getAlarmTagInfoList().remote();
                // A null tag list becomes an empty one, so the view never receives null tags; an
                // exception goes to onError instead.
                filterList.alarmTagInfos = alarmTagInfos == null ? new ArrayList<AlarmTagInfo>() : alarmTagInfos;
                filterList.deviceList = getDeviceCameras();
                filterList.days = getDays();
                return filterList;
            }
        });
        subscribeAsync(observable, new Observer<FilterList>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FilterList filterList) {
                mView.displayFilterList(filterList.alarmTagInfos, filterList.deviceList, filterList.days);
            }

            @Override
            public void onError(Throwable e) {
                // An error from any of the three steps ends here, so the view offers a retry no
                // matter which list failed.
                LogUtil.e(TAG, "get filter list failed: " + e);
                mView.getFilterListFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** One pair a camera of each device the user has, in the devices' order. */
    static List<DeviceCameraPair> getDeviceCameras() {
        List<DeviceCameraPair> pairs = new ArrayList<DeviceCameraPair>();
        // Devices are read from local data only. A null result leaves the list empty, so the
        // filter then offers no cameras.
        List<DeviceInfo> devices = DeviceRepository.getAllDevice(DeviceDataSource.ALL_FILTER).local();
        if (devices != null) {
            for (DeviceInfo device : devices) {
                List<CameraInfo> cameras = device.getCameraInfos();
                // A device whose camera list is null adds no pair at all, not even one without a
                // camera.
                if (cameras == null) {
                    continue;
                }
                for (CameraInfo camera : cameras) {
                    DeviceCameraPair pair = new DeviceCameraPair(device, camera);
                    pairs.add(pair);
                }
            }
        }
        return pairs;
    }

    private static List<Calendar> getDays() {
        List<Calendar> days = new ArrayList<Calendar>();
        // Each day gets its own Calendar instance, so the entries are independent objects and not
        // one shared value.
        for (int i = 0; i < FILTER_DAYS; i++) {
            Calendar day = Calendar.getInstance();
            // The time is cleared to midnight before stepping back, so every entry is the start of
            // its day. For example, i = 2 on a Wednesday afternoon gives Monday 00:00:00.000.
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            // Adding to DAY_OF_MONTH rolls back into earlier months and years as needed. For
            // example, on the 2nd of a month, i = 3 gives the second-to-last day of the month
            // before.
            day.add(Calendar.DAY_OF_MONTH, -i);
            days.add(day);
        }
        return days;
    }
}
