/*
 * Drives hotspot-based Wi-Fi setup for one device. configWifiInfo stores the serial, verify code,
 * Wi-Fi credentials and MAC, then starts a 90-second UI countdown and a LAN device search. When a
 * found device's serial contains the stored one, the search stops. The presenter then logs into
 * that device through the network SDK, pushes the Wi-Fi credentials and polls the cloud device
 * record until it reports online. mCountdown is the state shared by the UI timer and the
 * background poll loop, and zeroing it, on timeout or in destroy, ends the loop.
 */
package com.videogo.add.wificonfig;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.hikvision.sadp.SADP_DEVICE_INFO;
import com.neutral.netsdk.INT_PTR;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.add.ActivateManager;
import com.videogo.add.HCNETUtil;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.LanDeviceInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.player.StreamClientManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public class ToolsHotPotConfigPresenter extends BasePresenter implements ToolsHotPotConfigContract.Presenter {
    public static final String TAG = ToolsHotPotConfigPresenter.class.getName();
    /**
     * Seconds, not milliseconds; startTimer multiplies by 1000, giving a 90000 ms countdown.
     */
    public static final long OVERTIME = 90;//超时90s
    /**
     * Tick interval in milliseconds for both timers, so a 90 s run gets about 45 ticks.
     */
    public static final long SADP_DELAYTIME_INTERVAL = 2000;
    public final ToolsHotPotConfigContract.View mView;
    public final Activity mContext;
    /**
     * Seconds left; written on the UI thread by timer ticks and read by the background poll loop
     * as its stop condition.
     */
    public int mCountdown;
    public LanDeviceInfo lanDevice;
    public CountDownTimer mTimer;
    public String veryCode;
    public String seriaNo;
    public String mWifiSSid;
    public String mWifiPassword;
    public String mMac;
    /**
     * Only ever assigned OVERTIME, when the UI timer finishes.
     */
    public ToolsHotPotConfigContract.ERROR_STATUS status;
    /**
     * Sends a search inquiry each tick; null whenever no search is running.
     */
    public CountDownTimer mOverDownTimer;

    public ToolsHotPotConfigPresenter(ToolsHotPotConfigContract.View presenter, Activity context) {
        this.mView = presenter;
        this.mContext = context;
    }

    @Override
    public void configWifiInfo(String seriaNo, String deviceValidateCode,
                               String mWifiSSid, String mWifiPassword, String mHostPortSSid, String mMac) {
        this.seriaNo = seriaNo;
        this.veryCode = deviceValidateCode;
        this.mWifiSSid = mWifiSSid;
        this.mWifiPassword = mWifiPassword;
        this.mMac = mMac;
        // Set before the first tick arrives so the poll loop's condition is already positive if
        // login finishes early.
        mCountdown = 90;
        startTimer();
        startSadp();
    }

    @Override
    public void destroy() {
        // Zeroed first so a poll loop still running in the background exits at its next check.
        mCountdown = 0;
        stopSadp();
        stopTimer();
    }

    @Override
    public String getHotPotSSid() {
        // Fixed prefix plus serial, the same rule ToolsHotPotGuidActivity.getHotApSSID uses, so
        // both sides expect one hotspot name.
        return "OBLATIX_" + seriaNo;
    }

    //开始sadp搜索
    public void startSadp() {
        ActivateManager.getInstance().startSadp();
        // Results are handed to the UI thread before any presenter field is touched.
        ActivateManager.getInstance().setOnFullDeviceFoundListener(new ActivateManager.OnFullDeviceFoundListener() {
            @Override
            public void onDeviceFound(final SADP_DEVICE_INFO deviceInfo) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.debugLog(TAG, "搜索到设备：" + new String(deviceInfo.szSerialNO).trim());
                        // A substring match on the trimmed serial bytes, so "XY123456" matches a
                        // stored "123456". The search stops before login so later results cannot
                        // start a second login.
                        if (new String(deviceInfo.szSerialNO).trim().contains(seriaNo)) {
                            stopSadp();
                            lanDevice = new LanDeviceInfo(deviceInfo);
                            LogUtil.debugLog(TAG, "搜索到目标设备：" + new Gson().toJson(lanDevice));
                            loginDevice(lanDevice);
                        }
                    }
                });
            }
        });
        // Probe timer: one inquiry every 2 s for 90 s. On finish it only stops the search; the
        // timeout error comes from startTimer's timer.
        mOverDownTimer = new CountDownTimer(90 * 1000, SADP_DELAYTIME_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                ActivateManager.getInstance().inquiry();
            }

            @Override
            public void onFinish() {
                stopSadp();
            }
        };
        mOverDownTimer.start();
    }

    private void loginDevice(final LanDeviceInfo lanDeviceInfo) {
        // Filled in by the login call; not read afterwards here.
        final NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        // defer keeps the blocking login, send and sleep calls from running until subscribeAsync
        // subscribes.
        subscribeAsync(Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() throws BaseException {
                // The user name is fixed as "admin" and the verify code is the password; a
                // negative id means the login failed.
                int mUserId = StreamClientManager.getInstance().getHcNetSDK()
                        .NET_DVR_Login_V30(lanDeviceInfo.getSzIPv4Address(),
                                lanDeviceInfo.getDwPort(), "admin", veryCode, m_oNetDvrDeviceInfoV30);
                if (mUserId < 0) {
                    // The SDK's last error code is wrapped in INT_PTR to fetch its message, and
                    // both go into a BaseException.
                    int iErr = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetLastError();
                    INT_PTR iEx = new INT_PTR();
                    iEx.iValue = iErr;
                    String errMsg = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetErrorMsg(iEx);
                    LogUtil.errorLog(TAG, "NET_DVR_Login is failed!Err:" + iErr);
                    return Observable.error(new BaseException(errMsg, iErr));
                } else {
                    lanDeviceInfo.setLoginName("admin");
                    lanDeviceInfo.setLoginPwd(veryCode);
                    LogUtil.errorLog(TAG, "NET_DVR_Login is Successful!");
                    LogUtil.debugLog(TAG, "设备登录成功");
                    if (HCNETUtil.sendWifiInfo(mUserId, mMac, mWifiSSid, mWifiPassword, -1)) {
                        // Logs out right after the send because the rest of the flow only queries
                        // the cloud record.
                        StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(mUserId);
                        LogUtil.debugLog(TAG, "发送wifi信息成功");
                        //发送成功之后后去设备在线状态
                        while (mCountdown > 0) {
                            // Each pass makes one remote fetch; a VideoGoNetSDKException is logged
                            // and that pass counts as not online.
                            DeviceInfo localDeviceInfo = null;
                            try {
                                localDeviceInfo = DeviceRepository.getDevice(seriaNo).remote();
                            } catch (VideoGoNetSDKException e) {
                                e.printStackTrace();
                                LogUtil.errorLog(TAG, e.getErrorCode() + ";" + e.getResultDes());
                            }
                            if (localDeviceInfo != null && localDeviceInfo.isOnline()) {
                                LogUtil.debugLog(TAG, "查询上线成功 ");
                                return Observable.just(true);
                            }
                            LogUtil.debugLog(TAG, "查询上线失败 ");
                            try {
                                // A 5 s pause per pass, so a 90 s window allows about 18 checks.
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Throwable sendErr = HCNETUtil.getHCNetSdkException();
                        StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(mUserId);
                        return Observable.error(sendErr);
                    }
                    // Reached only once mCountdown has dropped to zero, from timer expiry or
                    // destroy, while the device was never seen online.
                    return Observable.error(new BaseException(-1, "查询设备状态超时"));
                }
            }
        }), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isOnLine) {
                // The stream only emits true, so success is shown once online is confirmed.
                if (isOnLine) {
                    mView.showSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors that are not BaseException keep code -1 and their own message.
                int code = -1;
                String msg = e.getMessage();
                if (e instanceof BaseException) {
                    code = ((BaseException) e).getErrorCode();
                    msg = ((BaseException) e).getResultDes();
                    LogUtil.debugLog(TAG, "流程失败.." + code + ",errMsg:" + msg);
                }
                LogUtil.debugLog(TAG, "流程失败.." + e.getMessage());
                // Login, send and timeout failures are all shown as SEND_WIFI_FAILED, with the
                // code and message that tell them apart.
                mView.showError(ToolsHotPotConfigContract.ERROR_STATUS.SEND_WIFI_FAILED, code, msg);
                CommonUtils.showToast(mContext, code + ":" + msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startTimer() {
        // 90 s total, ticking every 2 s to refresh the visible countdown.
        mTimer = new CountDownTimer(OVERTIME * 1000, SADP_DELAYTIME_INTERVAL) {
            @Override
            public void onTick(final long millisUntilFinished) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whole seconds left; for example, 87990 ms becomes 87.
                        mCountdown = (int) (millisUntilFinished / 1000);
                        mView.showLoading(String.valueOf(mCountdown));
                    }
                });
            }

            @Override
            public void onFinish() {

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zeroing here ends the poll loop; the view then gets the OVERTIME status
                        // with code 0 and an empty message.
                        mCountdown = 0;
                        status = ToolsHotPotConfigContract.ERROR_STATUS.OVERTIME;
                        mView.showLoading("0");
                        mView.showError(status, 0, "");
                    }
                });
            }
        };
        mTimer.start();
    }

    /**
     * The null check lets this run more than once, as it does on a match, on probe-timer finish
     * and in destroy. The listener is cleared so late results are ignored.
     */
    private void stopSadp() {
        if (mOverDownTimer != null) {
            mOverDownTimer.cancel();
            mOverDownTimer = null;
        }
        ActivateManager.getInstance().setOnFullDeviceFoundListener(null);
        ActivateManager.getInstance().stopSadp();
    }


    /**
     * The null check lets destroy call this even if no timer was started.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
