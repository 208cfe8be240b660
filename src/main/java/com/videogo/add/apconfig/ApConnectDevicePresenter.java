/*
 * Drives the access-point step of adding a device. It first logs in to the device at a fixed local
 * address, retrying, to confirm the phone has joined the device's hotspot. It then logs in once
 * more and sends the router's Wi-Fi name and password. Both steps report to the view through the
 * contract callbacks and record their outcome in the add-device report and scene log. Each step
 * has its own busy flag that drops repeat calls until the running attempt finishes, and SDK
 * failures become a BaseException whose code is 330000 plus the SDK's last error.
 */
package com.videogo.add.apconfig;

import android.content.Context;
import android.text.TextUtils;

import com.neutral.netsdk.INT_PTR;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.add.HCNETUtil;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.common.HikAsyncTask;
import com.videogo.exception.BaseException;
import com.videogo.player.StreamClientManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public class ApConnectDevicePresenter extends BasePresenter implements ApConnectDeviceContract.Presenter {
    public static final String TAG = ApConnectDevicePresenter.class.getName();
    /**
     * True from the start of a reachability check until its onPostExecute; while set,
     * checkWifiConnected returns at once.
     */
    public boolean isCheckIpIng = false;
    /**
     * Guards loginDevice the same way; it is reset in both onNext and onError.
     */
    public boolean isLogining = false;
    public final ApConnectDeviceContract.View mView;
    public final Context mContext;

    public ApConnectDevicePresenter(ApConnectDeviceContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void checkWifiConnected(String mac, boolean skipCheck) {
        if (isCheckIpIng) {
            return;
        }
        // skipCheck reports success straight away without touching the network or the busy flag.
        if (skipCheck) {
            mView.onIpCheckSuccess();
        } else {
            isCheckIpIng = true;
            mView.showWaitingDialog("");
            // The upper-cased MAC string is passed in as the login password for the check.
            new CheckRouterConnected(mac.toUpperCase()).execute();
        }
    }

    public class CheckRouterConnected extends HikAsyncTask<Void, Void, Boolean> {
        /**
         * Total time budget in milliseconds for the retry loop.
         */
        public static final int TIMEOUT_TOTLA = 20000;
        public String verifyCode;
        /**
         * Taken when the task object is built, so any delay before doInBackground starts also
         * counts against the budget.
         */
        public long startTime = System.currentTimeMillis();
        public BaseException lastErrorcode;

        public CheckRouterConnected(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // An empty password is replaced by a fixed default before logging in.
            if (TextUtils.isEmpty(verifyCode)) {
                verifyCode = "smile";
            }
            // With one-second pauses between failed attempts, 20000 ms allows roughly twenty
            // tries, fewer when each login call is itself slow.
            while (System.currentTimeMillis() - startTime < TIMEOUT_TOTLA) {
                NET_DVR_DEVICEINFO_V30 deviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
                int userId = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Login_V30("192.168.8.1",
                        8000,"admin",verifyCode,deviceInfoV30);
                if (userId < 0) {
                    lastErrorcode = getHCNetSdkException();
                    // These two results, SDK errors 1 and 17 after the 330000 offset, also count
                    // as a successful check.
                    if (lastErrorcode.getErrorCode() == 330001
                            || lastErrorcode.getErrorCode() == 330017) {
                        return true;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtil.errorLog(TAG, "NET_DVR_Login is Successful!");
                } else {
                    // A successful login is closed at once, since this step only needs to know
                    // that the device answers.
                    StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(userId);
                    return true;
                }
            }
            // Reached only when the budget runs out; lastErrorcode then holds the last failure, or
            // stays null if no attempt ran.
            return false;
        }

        private BaseException getHCNetSdkException() {
            int errorCode = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetLastError();
            INT_PTR intPtr = new INT_PTR();
            intPtr.iValue = errorCode;
            String errMsg = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetErrorMsg(intPtr);
            LogUtil.errorLog(TAG, "NET_DVR_Login is failed!Err:" + (330000 + errorCode) + ",errorMsg:" + errMsg);

            return new BaseException(errMsg, 330000 + errorCode);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mView.dismissWaitingDialog();

            if (result) {
                mView.onIpCheckSuccess();
                DeviceAddReport.getInstance().setApLoginStatus(1);
                AddOblatixSceneLog.sceneLog("ap_config-checkwifi_succ");
            } else {
                // Without a recorded error, the report and the view get 0 and the scene log gets
                // -1.
                DeviceAddReport.getInstance().setApLoginStatus(lastErrorcode != null ? lastErrorcode.getErrorCode() : 0);
                AddOblatixSceneLog.sceneLog("ap_config-checkwifi_fail", lastErrorcode != null ? lastErrorcode.getErrorCode() : -1);
                mView.onIpchekFailed(lastErrorcode != null ? lastErrorcode.getErrorCode() : 0,
                        lastErrorcode != null ? lastErrorcode.getResultDes() : "");
            }
            // Cleared last so that a new check cannot start while this result is still being
            // delivered.
            isCheckIpIng = false;
        }
    }


    @Override
    public void loginDevice(final String deviceWifiName, final String mac, final byte[] ssid, final String routerPwd, final String verifyCode) {
        // Converts ssid with the platform default charset; a null ssid throws here, before the
        // busy check.
        String msg = "mac:" + mac + ",ssid:" + new String(ssid);
        LogUtil.errorLog(TAG, msg);
        if (isLogining) {
            return;
        }
        isLogining = true;
        ApReportUtil.getInstance().setT2_1(System.currentTimeMillis());
        mView.showWaitingDialog("");

        final NET_DVR_DEVICEINFO_V30 deviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        // defer postpones the blocking login and send until subscribeAsync subscribes.
        subscribeAsync(Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                int userId = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Login_V30("192.168.8.1",
                        8000,"admin",verifyCode,deviceInfoV30);
                boolean result = false;
                if (userId >= 0) {
                    LogUtil.errorLog(TAG, "NET_DVR_Login is Successful!");
                    DeviceAddReport.getInstance().setApLoginStatus(1);
                    AddOblatixSceneLog.sceneLog("ap_config-login_device_succ");
                } else {
                    // No logout is needed on this path because the login produced no session.
                    BaseException exception = getHCNetSdkException();
                    DeviceAddReport.getInstance().setApLoginStatus(exception.getErrorCode());
                    AddOblatixSceneLog.sceneLog("ap_config-login_device_fail",exception.getErrorCode());
                    return Observable.error(exception);
                }
                // 开启设备的LBS功能
                HCNETUtil.configLBS(userId);
                // 向设备发送wifi信息
                result = HCNETUtil.sendWifiInfo(userId, deviceWifiName, mac, new String(ssid), routerPwd);
                // The error is read before logout so that the last SDK error still belongs to the
                // failed send; the session is closed on both the failure and the success path.
                if (!result) {
                    BaseException exception = getHCNetSdkException();
                    StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(userId);
                    ApReportUtil.getInstance().setR2_2(exception.getErrorCode());
                    DeviceAddReport.getInstance().setApSendWifiInfo(exception.getErrorCode());
                    AddOblatixSceneLog.sceneLog("ap_config-send_wifiinfo_fail",exception.getErrorCode());
                    return Observable.error(exception);
                }

                StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(userId);
                ApReportUtil.getInstance().setR2_2(0L);
                DeviceAddReport.getInstance().setApSendWifiInfo(1);
                AddOblatixSceneLog.sceneLog("ap_config-send_wifiinfo_succ");
                return Observable.just(result);
            }
        }), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                isLogining = false;
                mView.dismissWaitingDialog();
                mView.onConfigDeviceWifiSuccess();
            }

            @Override
            public void onError(Throwable e) {
                isLogining = false;
                mView.dismissWaitingDialog();

                // Errors other than BaseException only close the dialog and reach no failure
                // callback.
                if (e instanceof BaseException) {
                    int errorCode = ((BaseException) e).getErrorCode();
                    mView.onConfigDeviceWifiFailed(errorCode, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Parses a colon-separated hex MAC into bytes; for example, "AA:0B:CC:DD:EE:FF" gives 0xAA,
     * 0x0B and so on. More than six parts throws ArrayIndexOutOfBoundsException, and fewer leaves
     * the remaining bytes as zero.
     */
    public static byte[] getMacBytes(final String macStr) {
        final byte[] bytes = new byte[6];
        String[] hex = macStr.split(":");
        for (int i = 0; i < hex.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        return bytes;
    }

    private BaseException getHCNetSdkException() {
        int hcerrCode = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetLastError();
        INT_PTR errIntPtr = new INT_PTR();
        errIntPtr.iValue = hcerrCode;
        String errMsg = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetErrorMsg(errIntPtr);
        LogUtil.errorLog(TAG, "NET_DVR_Login is failed!Err:" + (330000 + hcerrCode) + ",errorMsg:" + errMsg);

        return new BaseException(errMsg, 330000 + hcerrCode);
    }

    @Override
    public void hapConfig(String locResult, String ssid, String randomCode) {

    }
}
