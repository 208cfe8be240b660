package com.videogo.add.configdevice;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

/**
 * Runs the rename screen's two requests and reports their outcomes to the view. Recommended names
 * come from a remote repository call. Renaming takes one of two paths chosen by isChild: hub child
 * devices go through an asynchronous repository call, after which the locally cached name is
 * updated; all other devices go through a blocking DeviceInfoCtrl call wrapped in a deferred
 * Observable and run by the base class's subscribeAsync. Both rename paths show a waiting dialog
 * first and dismiss it before any result callback.
 */
public class ConfigDeviceNamePresenter extends BasePresenter implements ConfigDeviceNameContract.Presenter {

    public static final String TAG = ConfigDeviceNamePresenter.class.getName();
    public final ConfigDeviceNameContract.View mView;
    public final Context mContext;

    public ConfigDeviceNamePresenter(ConfigDeviceNameContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getRecommendDeviceNames(String type) {
        // Always queries the remote source; the names array is passed on as is, and a null or
        // empty one makes the view hide the recommendations.
        DeviceRepository.getRecommendDeviceNames(type).asyncRemote(new AsyncListener<DeviceNamesResp, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.onGetRecommendDeviceNamesFailed(e.getErrorCode(), e.getResultDes());
            }

            @Override
            public void onResult(DeviceNamesResp result, From from) {
                mView.onGetRecommendDeviceNamesSuccess(result.deviceNames);
            }
        });
    }

    @Override
    public void modifyDeviceName(final String serial, final String newname, final boolean isChild) {
        // Shown before branching; every success and error handler below dismisses it before
        // calling the view.
        mView.showWaitingDialog("");
        if(isChild){
            DeviceRepository.updateHubChildDevName(serial, newname).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                @Override
                public void onError(VideoGoNetSDKException e) {
                    mView.dismissWaitingDialog();
                    mView.onModifyDeviceNameFailed(e.getErrorCode(), e.getResultDes());
                    LogUtil.e(TAG, "修改名称失败:" + e.getResultDes() + "," + e.getErrorCode());
                }

                @Override
                public void onResult(Boolean result, From from) {
                    mView.dismissWaitingDialog();

                    // This path refreshes the local cache itself, so later local reads such as the
                    // activity's lookup see the new name; it is skipped when the device is not
                    // cached.
                    DeviceInfo deviceInfo = DeviceRepository.getDevice(serial, DeviceDataSource.ALL_FILTER).local();
                    if(deviceInfo != null){
                        deviceInfo.setName(newname);
                        DeviceRepository.saveDevice(deviceInfo).local();
                    }

                    mView.onModifyDeviceNameSuccess();
                }
            });
        } else {
            // defer runs the blocking update only when subscribed, not when the Observable is
            // built, and turns the checked exception into an error signal.
            final Observable<Boolean> observable = Observable.defer(new Callable<Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call() {
                    try {
                        // isChild is always false here, because this is the else branch.
                        DeviceInfoCtrl.getInstance().updateDeviceName(serial, newname, isChild);
                        return Observable.just(true);
                    } catch (VideoGoNetSDKException e) {
                        return Observable.error(e);
                    }
                }
            });
            // Success arrives as a single onNext carrying true, so onComplete has nothing left to
            // do.
            subscribeAsync(observable, new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean value) {
                    mView.dismissWaitingDialog();
                    mView.onModifyDeviceNameSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    mView.dismissWaitingDialog();
                    // Only SDK exceptions carry a code and description; any other error is
                    // reported as code 0 with an empty message.
                    if (e instanceof VideoGoNetSDKException) {
                        VideoGoNetSDKException baseException = (VideoGoNetSDKException) e;
                        mView.onModifyDeviceNameFailed(baseException.getErrorCode(), baseException.getResultDes());
                        LogUtil.e(TAG, "修改名称失败:" + baseException.getResultDes() + "," + baseException.getErrorCode());
                    } else {
                        e.printStackTrace();
                        mView.onModifyDeviceNameFailed(0, "");
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
