/*
 * Fetches a camera's cloud video list off the calling thread and turns results into the flags of a
 * CameraCardCloudVideoInfo held by a card view model. getHomePageCloudVideoInfo only hands the raw
 * list or a bare error to its listener and never touches the info object. The two handle methods
 * do that: they set one main state (list, empty or ad, or error) and write the info back to the
 * view model. showLoadCameraCloudVideoLoadingView puts the info into its loading state, and
 * getInstance returns one shared instance.
 */
package com.videogo.home.cameracard.presenter;

import com.videogo.data.cloud.CloudRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.home.cameracard.data.CameraCardCloudVideoInfo;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CollectionUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 卡片首页，云视频的相关presenter
 */
public class HomePageCloudVideoPresenter extends BasePresenter {
    public static HomePageCloudVideoPresenter homePageCloudVideoPresenter;
    public HashMap<String, List<CloudFile>> cloudFileCatch = new HashMap<>();


    /**
     * Lazily creates the shared instance, using double-checked locking on this class.
     */
    public static HomePageCloudVideoPresenter getInstance() {
        if (homePageCloudVideoPresenter == null) {
            synchronized (HomePageCloudVideoPresenter.class) {
                if (homePageCloudVideoPresenter == null) {
                    homePageCloudVideoPresenter = new HomePageCloudVideoPresenter();
                }
            }
        }
        return homePageCloudVideoPresenter;
    }

    /**
     * 展示或更新UI
     *
     * @param cloudFileList   云视频列表
     * @param cloudVideoInfo 数据model
     */
    private void showLoadCameraCloudVideoView(List<CloudFile> cloudFileList, CameraCardCloudVideoInfo cloudVideoInfo) {
        // Switches to list mode by clearing the empty, ad, error and loading flags.
        cloudVideoInfo.isShowEmpty = false;
        cloudVideoInfo.isShowCloudAd = false;
        cloudVideoInfo.isShowError = false;
        cloudVideoInfo.isShowLoading = false;
        cloudVideoInfo.isShowCloudList = true;

        // Example: 5 clips set the view-all flag, while 2 clips leave it at its previous value,
        // which the loading, error and empty methods each reset to false.
        if (cloudFileList.size() >= 3) {
            cloudVideoInfo.isShowViewAll = true;
        }
        // Stores the caller's list reference itself, so later changes to that list show through
        // the info.
        cloudVideoInfo.cloudFileList = cloudFileList;

    }

    public void getHomePageCloudVideoInfo(CameraInfo cameraInfo, int offset, OnGetHomePageCloudVideoListener onGetHomePageCloudVideoListener) {
        // A null camera returns without calling the listener, so the caller gets neither a result
        // nor an error.
        if (cameraInfo == null) {
            return;
        }
        // defer delays the repository call until subscription, so the network request does not run
        // on the calling thread. A network SDK exception becomes an error signal, and any other
        // exception thrown from call also reaches onError through defer.
        subscribeAsync(Observable.defer(new Callable<ObservableSource<List<CloudFile>>>() {
            @Override
            public ObservableSource<List<CloudFile>> call() throws Exception {
                try {
                    // The offset is forwarded unchanged to the repository.
                    List<CloudFile> cloudFileList =  CloudRepository.getCloudVideoList(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo(), offset).remote();
                    return Observable.just(cloudFileList);
                } catch (VideoGoNetSDKException videoGoNetSDKException) {
                    return Observable.error(videoGoNetSDKException);
                }
            }
        }), new Observer<List<CloudFile>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CloudFile> cloudFileList) {
                // The listener is optional; with null, both result and failure are dropped.
                if (onGetHomePageCloudVideoListener != null) {
                    onGetHomePageCloudVideoListener.onResult(cloudFileList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onGetHomePageCloudVideoListener != null) {
                    onGetHomePageCloudVideoListener.onError();
                }
            }

            @Override
            public void onComplete() {

            }
        }, ThreadManager.getLongPool().getThreadPool());
    }


    /**
     * Shows only the error state; every other flag is cleared so the list, empty or ad views
     * cannot appear beside it.
     */
    private void showLoadCameraCloudVideoErrorView(CameraCardCloudVideoInfo cloudVideoInfo) {
        cloudVideoInfo.isShowViewAll = false;
        cloudVideoInfo.isShowEmpty = false;
        cloudVideoInfo.isShowCloudAd = false;
        cloudVideoInfo.isShowLoading = false;
        cloudVideoInfo.isShowError = true;
        cloudVideoInfo.isShowCloudList = false;
    }

    private void showLoadCameraCloudVideoEmptyView(CameraCardCloudVideoInfo cloudVideoInfo) {
        // Reset first so the ad decision depends only on the current cloud info.
        cloudVideoInfo.isShowCloudAd = false;

        DeviceCloudInfo deviceCloudInfo = cloudVideoInfo.cloudInfo;
        if (deviceCloudInfo != null) {
            int days = deviceCloudInfo.getValidDays();
            int status = deviceCloudInfo.getStatus();

            // Example: status 2 with -10 valid days shows the ad, while status 2 with -30 days, or
            // any other status, shows the plain empty view. Missing cloud info also gives the
            // empty view.
            if (status == 2 && days > -30) {
                cloudVideoInfo.isShowCloudAd = true;
            }
        }
        if (cloudVideoInfo.isShowCloudAd) {
            cloudVideoInfo.isShowEmpty = false;
        } else {
            cloudVideoInfo.isShowEmpty = true;
        }
        cloudVideoInfo.isShowViewAll = false;
        cloudVideoInfo.isShowCloudList = false;
        cloudVideoInfo.isShowLoading = false;
        cloudVideoInfo.isShowError = false;

    }


    /**
     * Clears every other flag so only the loading indicator shows, including view-all.
     */
    public void showLoadCameraCloudVideoLoadingView(CameraCardCloudVideoInfo cloudVideoInfo) {
        cloudVideoInfo.isShowLoading = true;
        cloudVideoInfo.isShowError = false;
        cloudVideoInfo.isShowCloudList = false;
        cloudVideoInfo.isShowCloudAd = false;
        cloudVideoInfo.isShowEmpty = false;
        cloudVideoInfo.isShowViewAll = false;
    }

    /**
     * A null view model is ignored. The info is passed back to the setter even when it is null, in
     * which case no flags change.
     */
    public void handleGetCameraCardCloudVideoInfoError(DeviceListCameraCardVM deviceListCameraCardVM) {
        if (deviceListCameraCardVM == null) {
            return;
        }
        CameraCardCloudVideoInfo cameraCardCloudVideoInfo = deviceListCameraCardVM.getCameraCardCloudVideoInfo();
        if (cameraCardCloudVideoInfo != null) {
            showLoadCameraCloudVideoErrorView(cameraCardCloudVideoInfo);
        }
        deviceListCameraCardVM.setCameraCardCloudVideoInfo(cameraCardCloudVideoInfo);
    }

    /**
     * Requires a non-null view model. A null or empty list goes to the empty or ad state and any
     * other list goes to list mode; the info is written back only when present.
     */
    public void handleGetCameraCardCloudVideoInfoSuccess(List<CloudFile> cloudFileList, DeviceListCameraCardVM deviceListCameraCardVM) {
        CameraCardCloudVideoInfo cameraCardCloudVideoInfo = deviceListCameraCardVM.getCameraCardCloudVideoInfo();

        if (cameraCardCloudVideoInfo != null) {
            if (CollectionUtil.isEmpty(cloudFileList)) {
                showLoadCameraCloudVideoEmptyView(cameraCardCloudVideoInfo);
            } else {
                showLoadCameraCloudVideoView(cloudFileList, cameraCardCloudVideoInfo);
            }
            deviceListCameraCardVM.setCameraCardCloudVideoInfo(cameraCardCloudVideoInfo);
        }
    }

    /**
     * Callback for getHomePageCloudVideoInfo: onResult receives the fetched list, and onError
     * carries no details of the failure.
     */
    public interface OnGetHomePageCloudVideoListener {
        void onResult(List<CloudFile> cloudFileList);
        void onError();
    }
}
