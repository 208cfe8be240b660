/*
 * Runs the two network steps of adding a LAN device, each wrapped in a deferred Observable and
 * passed to subscribeAsync, so the SDK work happens only when the stream is subscribed. login
 * calls the device SDK with the address, port and credentials, and on success hands the filled
 * device-info struct and login ID to the view. The view then calls getAvility, which queries
 * abilities for every camera of that device. Both steps turn a BaseException into an error code
 * offset by 330000 before reporting failure. The waiting dialog opened by login is closed by a
 * login failure or by the end of the ability step.
 */
package com.videogo.add.personal.landevice;

import android.content.Context;

import com.neutral.netsdk.INT_PTR;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.LanDeviceInfo;
import com.videogo.device.LanDeviceManage;
import com.videogo.deviceability.DeviceAbilityHelper;
import com.videogo.exception.BaseException;
import com.videogo.player.StreamClientManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.Callable;

public class LanDeviceListPresenter extends BasePresenter implements LanDeviceListContract.Presenter {

    public final Context mContext;
    public final LanDeviceListContract.View mView;
    /**
     * Built from Class.toString, so it reads "class " followed by the full class name.
     */
    public static String TAG = LanDeviceListPresenter.class.toString();


    public LanDeviceListPresenter(LanDeviceListContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void getAvility(final DeviceInfoEx deviceInfoEx) {
        subscribeAsync(Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // 获取能力级

                List<CameraInfoEx> cameras = LanDeviceManage.getInstance().getLanCameras(deviceInfoEx.getDeviceID());
                // A null or empty camera list skips the queries and still emits true, so the view
                // sees success with no abilities fetched.
                if (cameras != null && cameras.size() > 0) {
                    for (CameraInfoEx camera : cameras) {
                        DeviceAbilityHelper.getDeviceAbility(deviceInfoEx, camera);
                    }
                }
                return Observable.just(true);
            }
        }), new Observer<Boolean>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.dismissWaitingDialog();
                if (e instanceof BaseException) {
                    // The SDK code is shifted into the 330000-based range the view checks; for
                    // example, SDK code 1 becomes 330001.
                    int errorCode = ((BaseException) e).getErrorCode() + 330000;
                    mView.onGetDeviceAbilityFailed(errorCode, "");
                } else {
                    // Any other throwable reports code 0 with its own message.
                    mView.onGetDeviceAbilityFailed(0, e.getMessage());
                }
            }

            @Override
            public void onNext(Boolean bool) {
                mView.dismissWaitingDialog();
                mView.onGetDeviceAbilitySuccess(deviceInfoEx.getLandevice());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });


    }

    @Override
    public void login(final LanDeviceInfo lanDeviceInfo, final String userName, final String password) {
        mView.showWaitingDialog("");
        // Created outside the deferred block so the login call can fill it and onNext can pass the
        // same instance to the view.
        final NET_DVR_DEVICEINFO_V30 DeviceInfo = new NET_DVR_DEVICEINFO_V30();
        subscribeAsync(Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                int wLoginUserID;

                wLoginUserID = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Login_V30(lanDeviceInfo.getSzIPv4Address(), lanDeviceInfo.getDwPort(), userName, password, DeviceInfo);
                // A negative login ID means the SDK refused the login. The last SDK error code and
                // its text are read right away, before another SDK call can replace them.
                if (wLoginUserID < 0) {
                    int errCode = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetLastError();
                    INT_PTR errPtr = new INT_PTR();
                    errPtr.iValue = errCode;
                    String errMsg = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetErrorMsg(errPtr);
                    LogUtil.errorLog(TAG, "NET_DVR_Login is failed!Err:" + errCode);
                    return Observable.error(new BaseException(errMsg, errCode));
                }
                // Credentials are stored on the device record only after a successful login.
                lanDeviceInfo.setLoginName(userName);
                lanDeviceInfo.setLoginPwd(password);
                LogUtil.errorLog(TAG, "NET_DVR_Login is Successful!");
                return Observable.just(wLoginUserID);
            }
        }), new Observer<Integer>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                if (e instanceof BaseException) {
                    int errorCode = ((BaseException) e).getErrorCode() + 330000;
                    // The message is left empty; the view chooses its text from the offset code
                    // alone.
                    mView.onLoaginFailed(errorCode, "");
                }

            }

            @Override
            public void onNext(Integer wLoginUserID) {
                // The waiting dialog stays up here; the view starts getAvility next, and its
                // callbacks dismiss the dialog.
                mView.onLoginSuccess(DeviceInfo, wLoginUserID, password);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
