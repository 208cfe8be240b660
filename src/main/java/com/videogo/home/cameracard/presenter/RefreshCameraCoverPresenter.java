/*
 * Re-captures a camera's cover picture on a worker pool and tells a listener on the main thread
 * once the attempt ends, whether it succeeded or failed. getInstance returns one shared instance.
 * The device record is read from local storage on the calling thread before the capture starts.
 */
package com.videogo.home.cameracard.presenter;

import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RefreshCameraCoverPresenter {
    public static RefreshCameraCoverPresenter refreshCameraCoverPresenter;
    public final static String TAG = RefreshCameraCoverPresenter.class.getSimpleName();
    /**
     * Lazily creates the shared instance, using double-checked locking on this class.
     */
    public static RefreshCameraCoverPresenter getInstance() {
        if (refreshCameraCoverPresenter == null) {
            synchronized (RefreshCameraCoverPresenter.class) {
                if (refreshCameraCoverPresenter == null) {
                    refreshCameraCoverPresenter = new RefreshCameraCoverPresenter();
                }
            }
        }
        return refreshCameraCoverPresenter;
    }

    public void refreshCameraCover(DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx, OnRefreshCoverListener onRefreshCoverListener) {
        // Runs synchronously on the caller's thread, even when cameraInfoEx is null and no capture
        // follows; deviceInfoEx must be non-null.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceInfoEx.getDeviceID(), DeviceDataSource.ALL_FILTER).local();
        if (cameraInfoEx != null) {
            // fromFuture blocks while waiting on the capture future, so subscribeOn moves that
            // wait to the long pool. observeOn then delivers every callback on the main thread.
            Observable.fromFuture(CaptureManagerV3.getInstance().getCameraPic(cameraInfoEx.getCameraInfo(), deviceInfo, null, true))
                    .subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged and then reported through the same callback
                            // as success, so the listener cannot tell the two apart.
                            LogUtil.debugLog(TAG, "refreshCameraCoverError");
                            if (onRefreshCoverListener != null) {
                                onRefreshCoverListener.refreshCoverComplete(cameraInfoEx);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (onRefreshCoverListener != null) {
                                onRefreshCoverListener.refreshCoverComplete(cameraInfoEx);
                            }
                        }
                    });
        }
    }

    /**
     * Called on the main thread with the same CameraInfoEx that was passed to refreshCameraCover.
     */
    public interface OnRefreshCoverListener {
        void refreshCoverComplete(CameraInfoEx cameraInfoEx);
    }
}
