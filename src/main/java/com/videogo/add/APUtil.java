/*
 * Builds the Rx chain that joins the phone to a device's own Wi-Fi network and then logs in to the
 * device, recording each outcome in the add-device report and the scene log. The login runs only
 * after a WifiInfo has been obtained, and any failure ends the stream with a BaseException.
 */
package com.videogo.add;

import android.net.wifi.WifiInfo;

import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.exception.BaseException;
import com.videogo.ui.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class APUtil {
    public static Observable<Integer> connectWifiLoginObservable(final BaseActivity context, final String wifiName, final String wifiPwd, final String verifyCode) {
        // The waiting dialog appears as soon as this method is called, before anyone subscribes,
        // and nothing in this chain dismisses it.
        context.showWaitingDialog(context.getString(R.string.add_connecting_device_wifi));
        // defer holds back the blocking connect until subscription, so it runs on the io scheduler
        // chosen at the end of the chain.
        return Observable.defer(new Callable<ObservableSource<WifiInfo>>() {
            @Override
            public ObservableSource<WifiInfo> call() throws BaseException {
                //连接wifi
                WiFiConnecter mWiFiConnecter = new WiFiConnecter(context);
                WifiInfo wifiInfo = mWiFiConnecter.connectStrongModeSyn(wifiName, wifiPwd);
                // A null result means the connect failed; the -1 auto-link flag is recorded before
                // the exception ends the stream.
                if (wifiInfo == null) {
                    //wifi 连接失败
                    DeviceAddReport.getInstance().setIsAutoLink(-1);
                    AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_fail");
                    throw new BaseException(-1, "WiFi连接失败...");
                }
                DeviceAddReport.getInstance().setIsAutoLink(1);
                DeviceAddReport.getInstance().setDeviceWifiFound(1);
                AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_succ");
                return Observable.just(wifiInfo);
            }
        }).map(new Function<WifiInfo, Integer>() {
            @Override
            public Integer apply(WifiInfo wifiInfo) throws Exception {
                if (wifiInfo == null) {
                    throw new BaseException(-1, "WiFi连接失败...");
                }
                //登录wifi设备
                int iAdddevError = HCNETUtil.simpleLoginDevice(wifiName, verifyCode);
                // A negative return from the login is the failure signal, and the SDK error code
                // is both reported and carried by the thrown exception. A non-negative value is
                // emitted as the stream's result.
                if (iAdddevError < 0) {
                    BaseException baseException = HCNETUtil.getHCNetSdkException();
                    DeviceAddReport.getInstance().setApLoginStatus(baseException.getErrorCode());
                    AddOblatixSceneLog.sceneLog("apconfig_action-login_device_fail", baseException.getErrorCode());
                    throw baseException;
                }
                AddOblatixSceneLog.sceneLog("apconfig_action-login_device_succ");
                DeviceAddReport.getInstance().setApLoginStatus(1);
                HCNETUtil.reportDeviceLog();
                HCNETUtil.configLBS(iAdddevError);
                return iAdddevError;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
