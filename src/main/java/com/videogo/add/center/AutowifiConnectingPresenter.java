/*
 * Drives the network steps of the Wi-Fi setup screen for a newly added device and reports each
 * outcome to its view. checkFreeopen and getDeviceStatus each issue one asynchronous remote query
 * and forward the answer to a view callback. enableService runs the requested service activations
 * one after another inside a deferred observable and collects a per-option outcome map. When that
 * map arrives, it updates the locally cached cloud, switch and face records, closes the waiting
 * dialog and hands the map to the view. The view and context passed to the constructor are the
 * only state these calls share.
 */
package com.videogo.add.center;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.add.R;
import com.videogo.add.http.AddRepository;
import com.videogo.data.cateye.CatEyeRepository;
import com.videogo.data.device.CloudInfoRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.ui.BasePresenter;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AutowifiConnectingPresenter extends BasePresenter implements
        AutoWifiConnectingContract.Presenter {

    public static final String TAG = AutowifiConnectingPresenter.class.getName();

    /**
     * Passed as the second argument of enableDeviceCloudService when enableService activates cloud
     * storage.
     */
    public static final int SET_OPEN_ENABLE = 2;

    public final AutoWifiConnectingContract.View mView;

    public final Context mContext;

    /**
     * Both references are kept for the presenter's lifetime and are used from the async callbacks,
     * the context only to show a toast.
     */
    public AutowifiConnectingPresenter(AutoWifiConnectingContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    /**
     * Runs the CatEyeRepository checkFreeopen query for the device and channel. The Boolean answer
     * goes to onCheckFaceserviceFreeopenSuccess and any VideoGoNetSDKException goes to
     * onCheckFaceserviceFreeopenFailed; no local state is changed.
     */
    @Override
    public void checkFreeopen(String deviceSerial, int channelNo) {
        CatEyeRepository.checkFreeopen(deviceSerial, channelNo)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        mView.onCheckFaceserviceFreeopenFailed(e);
                    }

                    @Override
                    public void onResult(Boolean aBoolean, From from) {
                        mView.onCheckFaceserviceFreeopenSuccess(aBoolean);
                    }
                });
    }

    /**
     * Activates each option in services and reports the outcomes. The waiting dialog is shown
     * first and is dismissed on both the success and the error path. Each call therefore ends with
     * one onEnableServiceResult, which carries either the map or null.
     */
    @Override
    public void enableService(final DeviceInfo mDeviceinfo,
                              final Map<AutoWifiConnectingContract.ServiceOpt, Boolean> services) {
        mView.showWaitingDialog("");
        // Observable.defer postpones the blocking remote calls until subscribeAsync subscribes, so
        // they do not run while enableService itself is executing.
        subscribeAsync(
                Observable.defer(new Callable<Observable<Map<AutoWifiConnectingContract.ServiceOpt,
                        Boolean>>>() {
                    @Override
                    public Observable<Map<AutoWifiConnectingContract.ServiceOpt, Boolean>>
                    call() {
                        // Holds the outcome per option; only keys added by a case below appear, so
                        // onNext and the view see just those.
                        Map<AutoWifiConnectingContract.ServiceOpt, Boolean> enableResultMap = new HashMap<>();
                        for (Map.Entry<AutoWifiConnectingContract.ServiceOpt, Boolean> entry : services
                                .entrySet()) {
                            switch (entry.getKey()) {
                                // Cloud storage is recorded as true when the remote call returns
                                // and false when it throws VideoGoNetSDKException.
                                case OPEN_CLOUD_SERVICE:
                                    try {
                                        VideoGoNetSDK.getInstance().enableDeviceCloudService(
                                                mDeviceinfo.getDeviceSerial(), SET_OPEN_ENABLE);
                                        try {
                                            // Waits 5 seconds (5 * 1000 ms) after a successful
                                            // activation before recording it; an interrupt only
                                            // cuts the wait short, and the option is still marked
                                            // true.
                                            Thread.sleep(5 * 1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        enableResultMap.put(entry.getKey(), true);
                                        LogUtil.debugLog(TAG, "试用云存储开通成功");
                                    } catch (VideoGoNetSDKException e) {
                                        enableResultMap.put(entry.getKey(), false);
                                        LogUtil.errorLog(TAG, "试用云存储开通失败:" + e.getResultDes() + "," + e.getErrorCode());
                                    }
                                    break;
                                // The requested value is sent as 1 or 0 together with the fixed
                                // arguments 1 and 36. On success the map stores that requested
                                // value rather than a plain true. On failure no entry is added, so
                                // this option is absent from the reported map.
                                case OPEN_SMART_DISTRIBUTION:
                                    try {
                                        AddRepository.shuntStitch(mDeviceinfo.getDeviceSerial(), 1, entry.getValue() ? 1 : 0, 36)
                                                .remote();
                                        enableResultMap.put(entry.getKey(), entry.getValue());
                                        LogUtil.debugLog(TAG, "蚁兵智能分流开关开启成功");
                                    } catch (VideoGoNetSDKException e) {
                                        LogUtil.errorLog(TAG, "蚁兵智能分流开关开启失败:" + e.getResultDes() + "," + e.getErrorCode());
                                    }

                                    break;
                                // The face service follows the cloud pattern: true on success,
                                // false on VideoGoNetSDKException.
                                case OPEN_FACE_SERVICE:
                                    try {
                                        CatEyeRepository.enableFaceservice(mDeviceinfo.getDeviceSerial(), 1, 1)
                                                .remote();
                                        LogUtil.debugLog(TAG, "人脸服务开通成功");
                                        enableResultMap.put(entry.getKey(), true);
                                    } catch (VideoGoNetSDKException e) {
                                        enableResultMap.put(entry.getKey(), false);
                                        LogUtil.errorLog(TAG, "人脸服务开通失败：" + e.getResultDes() + "," + e.getErrorCode());
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                        // Any other ServiceOpt key is skipped, and the single map is emitted as
                        // the only item.
                        return Observable.just(enableResultMap);
                    }
                }),
                new Observer<Map<AutoWifiConnectingContract.ServiceOpt, Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Mirrors each outcome into local state before notifying the view, so code
                    // reading the cached records afterwards sees the new values.
                    @Override
                    public void onNext(Map<AutoWifiConnectingContract.ServiceOpt, Boolean> enableResultMap) {
                        for (Map.Entry<AutoWifiConnectingContract.ServiceOpt, Boolean> entry : enableResultMap
                                .entrySet()) {
                            switch (entry.getKey()) {
                                case OPEN_CLOUD_SERVICE:
                                    if (entry.getValue()) {
                                        // Reuses the cached cloud info for channel 1, or creates
                                        // one and registers it with the holder. It is then marked
                                        // status 1 with 30 valid days and saved locally only.
                                        DeviceCloudInfo dci = CloudStateHelper.getHolder(mDeviceinfo.getDeviceSerial(),
                                                1).getCloudInfo();
                                        if (null == dci) {
                                            dci = new DeviceCloudInfo();
                                            CloudStateHelper.getHolder(mDeviceinfo.getDeviceSerial(), 1)
                                                    .setCloudInfo(dci);
                                        }
                                        dci.setStatus(1);
                                        dci.setValidDays(30);
                                        CloudInfoRepository.saveCloudInfo(dci).local();
                                    }
                                    // Assigned for both outcomes, so a failed activation stores
                                    // false here.
                                    AddStaticPrama.idCloudServerOpened = entry.getValue();
                                    break;
                                case OPEN_SMART_DISTRIBUTION:
                                    // Sets every switch entry of type 36 to the outcome. The
                                    // device is saved locally whenever a switch list exists,
                                    // whether or not a matching entry was found.
                                    List<DeviceSwitchStatusInfo> deviceSwitchStatusInfos =
                                            mDeviceinfo.getSwitchStatusInfos();
                                    if (null != deviceSwitchStatusInfos) {
                                        for (DeviceSwitchStatusInfo info : deviceSwitchStatusInfos) {
                                            if (info.getType() == 36) {
                                                info.setEnable(entry.getValue());
                                            }
                                        }
                                        DeviceRepository.saveDevice(mDeviceinfo).local();
                                    }
                                    break;
                                case OPEN_FACE_SERVICE:
                                    // A successful activation sets face service status 1 when face
                                    // info is present; a failure only shows a toast.
                                    if (entry.getValue()) {
                                        if (null != mDeviceinfo.getFaceInfo()) {
                                            mDeviceinfo.getFaceInfo().setFaceServiceStatus(1);
                                        }
                                    } else {
                                        CommonUtils.showToast(mContext, R.string
                                                .open_face_detectservice_failed);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Closed only after all local updates, so the view receives the map after
                        // the caches have changed.
                        mView.dismissWaitingDialog();

                        mView.onEnableServiceResult(enableResultMap);
                    }

                    // Any exception escaping the deferred block ends in the same dialog dismissal,
                    // with a null result, so onEnableServiceResult must accept null.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissWaitingDialog();
                        mView.onEnableServiceResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the device with ALL_FILTER from the remote side. The view gets true only when a
     * device is returned and reports itself online; an error, a null device or an offline device
     * all give false.
     */
    @Override
    public void getDeviceStatus(final DeviceInfo deviceInfoIn) {
        DeviceRepository.getDevice(deviceInfoIn.getDeviceSerial(), DeviceDataSource.ALL_FILTER)
                .asyncRemote(new AsyncListener<DeviceInfo, VideoGoNetSDKException>() {

                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        mView.onOfflineWifiConfigFinished(false);
                    }

                    @Override
                    public void onResult(DeviceInfo deviceInfo, From from) {
                        if (null == deviceInfo || !deviceInfo.isOnline()) {
                            // error
                            mView.onOfflineWifiConfigFinished(false);
                        } else {
                            // Copies only the status into the caller's DeviceInfo, so that
                            // instance reflects the fresh state while its other fields stay as
                            // they were.
                            deviceInfoIn.setStatus(deviceInfo.getStatus());
                            mView.onOfflineWifiConfigFinished(true);
                        }
                    }
                });
    }
}
