/*
 * Drives the serial-number search screen. searchCameraBySN resets the shared errorCode, errorDesc
 * and deviceConfigInfo fields and hands a deferred job to subscribeAsync. That job looks up the
 * device, stores its register URL in AddStaticPrama.deviceLbs and fetches a configuration for its
 * model. The observer then reads those same fields to choose between the view's success and
 * failure callbacks. repaireDevice sends the repository's whitelist request asynchronously and
 * reports the outcome to the view between showing and dismissing a waiting dialog.
 */
package com.videogo.add.seachDevice;

import android.content.Context;
import android.text.TextUtils;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.SearchDeviceResp;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.AddStaticPrama;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public class SeriesNumSearchPresenter extends BasePresenter implements SeriesNumSearchContract.Presenter {
    public final SeriesNumSearchContract.View view;
    public final Context context;
    /**
     * Written inside the deferred search and read by the observer. Any non-zero value makes onNext
     * report failure, even when a device was found.
     */
    public int errorCode = 0;
    public String errorDesc;
    /**
     * Stays null when no model is known or when the configuration request fails.
     */
    public DeviceConfigInfo deviceConfigInfo;

    public SeriesNumSearchPresenter(SeriesNumSearchContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void repaireDevice(String deviceSN) {
        view.showWaitingDialog("");
        DeviceRepository.deviceWhitelist(deviceSN).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onResult(Boolean result, From from) {
                view.dismissWaitingDialog();
                // The Boolean result is not inspected, so any result is reported as success with
                // code 0 and an empty message.
                view.onRepaireDeviceResult(true,0,"");
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onRepaireDeviceResult(false, e.getErrorCode(), e.getResultDes());
            }
        });
    }

    @Override
    public void searchCameraBySN(String deviceSN, String deviceType, String deviceMode) {
        // Reset first so that values from an earlier search cannot reach this search's callbacks.
        errorCode = 0;
        errorDesc = "";
        deviceConfigInfo = null;

        subscribeAsync(Observable.defer(new Callable<Observable<SearchDeviceInfo>>() {
            @Override
            public Observable<SearchDeviceInfo> call() {
                SearchDeviceInfo searchDeviceInfo = null;
                try {
                    searchDeviceInfo = DeviceRepository.searchDevice(deviceSN).get();
                    // A successful search is scene-logged with error code 1 and the description
                    // "success".
                    AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.SEARCH_SEARCH).errorCode(1).errorDesc("success").build());
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    errorCode = e.getErrorCode();
                    errorDesc = e.getResultDes();
                    AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.SEARCH_SEARCH).errorCode(errorCode).errorDesc(e.getResultDes()).build());

                    // A failed search may still carry a SearchDeviceResp whose device info is
                    // kept. The flow then continues with a found device and a non-zero errorCode,
                    // and ends in onSearchFailed with that info.
                    if (e.getObject() != null && e.getObject() instanceof SearchDeviceResp) {
                        SearchDeviceResp searchDeviceResp = (SearchDeviceResp) e.getObject();
                        if (searchDeviceResp != null) {
                            searchDeviceInfo = searchDeviceResp.searchDeviceInfo;
                        }
                    }
                }

                // With no device info at all, the stream errors instead, so onError reports
                // failure with a null device.
                if (searchDeviceInfo == null) {
                    return Observable.error(new VideoGoNetSDKException("\u5e73\u53f0\u8fd4\u56de\u641c\u7d22\u7ed3\u679c\u4e3a\u7a7a", errorCode));
                }

                String deviceVersion = searchDeviceInfo.getVersion();
                AddStaticPrama.deviceLbs = searchDeviceInfo.getRegisterUrl();

                // The model returned by the search takes precedence over the type passed in. For
                // example, a passed type "A" with a returned model "B" uses "B", and an empty
                // returned model keeps "A".
                String newDeviceType = deviceType;
                if (!TextUtils.isEmpty(searchDeviceInfo.getModel())) {
                    newDeviceType = searchDeviceInfo.getModel();
                }

                if (!TextUtils.isEmpty(newDeviceType)) {
                    try {
                        // A null version is sent as an empty string.
                        deviceConfigInfo = DeviceRepository.devicesConfiguration(newDeviceType, deviceVersion == null ? "" : deviceVersion).remote();
                        if (!TextUtils.isEmpty(deviceMode) && deviceConfigInfo != null) {
                            deviceConfigInfo.setDefaultModeInfo(deviceMode);
                        }
                        AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.SEARCH_CONFIGRATION).build());
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                        AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.SEARCH_CONFIGRATION).errorCode(e.getErrorCode()).errorDesc(e.getResultDes()).build());
                    }
                }

                return Observable.just(searchDeviceInfo);
            }
        }), new Observer<SearchDeviceInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchDeviceInfo searchDeviceInfo) {
                // The searching page is dismissed before either callback, on the success and
                // failure paths alike.
                view.dissmissSearchingPage();
                if (errorCode != 0) {
                    view.onSearchFailed(searchDeviceInfo, errorCode, errorDesc, deviceConfigInfo);
                } else {
                    view.onSearchSuccess(searchDeviceInfo, deviceConfigInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dissmissSearchingPage();
                view.onSearchFailed(null, errorCode, errorDesc, deviceConfigInfo);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
