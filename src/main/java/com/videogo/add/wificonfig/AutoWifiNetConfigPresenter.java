/*
 * Sends Wi-Fi credentials to a device: the phone first joins the device's own access point, then
 * logs into the device through HCNetSDK and passes it the target network. connectWifi picks
 * QWificonnector when it reports support, otherwise WiFiConnecter, and both feed
 * wifiConnectResult, which reports a failed join or continues with hapConfig or sendConfigInfo
 * according to isHapAp. sendConfigInfo runs the device work in a deferred Observable and turns its
 * outcome into view callbacks. Each step also records status for DeviceAddReport, ApReportUtil and
 * the scene log.
 */
package com.videogo.add.wificonfig;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.hikvision.wifi.configuration.BaseUtil;
import com.neutral.netsdk.INT_PTR;
import com.videogo.add.HCNETUtil;
import com.videogo.add.R;
import com.videogo.add.apconfig.ApReportUtil;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.log.SDLogUtil;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.exception.BaseException;
import com.videogo.player.StreamClientManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoWifiNetConfigPresenter extends BasePresenter implements AutoWifiNetConfigContract.Presenter {
    public final static String TAG = AutoWifiNetConfigPresenter.class.getName();
    public final AutoWifiNetConfigContract.View mView;
    public final Activity mContext;

    public AutoWifiNetConfigPresenter(AutoWifiNetConfigContract.View view, Activity context) {
        mView = view;
        mContext = context;
    }

    public static final int TIMEOUT_TOTLA = 20000;
    public boolean isCheckIpIng = false;

    /**
     * Wraps the SDK's last error and its message in a BaseException whose code is that error plus
     * 330000, so SDK error 7 becomes 330007. It reads whatever error the SDK last recorded, so it
     * belongs directly after the failing call.
     */
    private BaseException getHCNetSdkException(){
        int lastError = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetLastError();
        INT_PTR pint_ptr = new INT_PTR();
        pint_ptr.iValue=lastError;
        String netErrorString = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetErrorMsg(pint_ptr);
        LogUtil.errorLog(TAG, "NET_DVR_Login is failed!Err:"+((lastError+330000))+",errorMsg:"+netErrorString);
        return new BaseException(netErrorString,lastError+330000);
    }

    /**
     * Parses a colon-separated hex MAC into six bytes: "a1" becomes 161, stored as byte -95. Fewer
     * than six groups leave trailing zero bytes, more than six throw
     * ArrayIndexOutOfBoundsException, and a non-hex group throws NumberFormatException.
     */
    public static byte[] getMacBytes(String mac) {

        byte[] bs = new byte[6];
        String[] mas_array = mac.split(":");

        for (int i = 0; i < mas_array.length; i++) {
            bs[i] = (byte) Integer.parseInt(mas_array[i], 16);
        }
        return bs;
    }

    /**
     * From connectWifi these arrive as the device AP SSID, mac, the target SSID and password, and
     * verifyCode, which serves as otaPwd, the device login password.
     */
    private void sendConfigInfo(final String deviceWifiName, final String mac, final String ssid, final String password, final String otaPwd) {
        // Observable.defer postpones login and sending until subscription, and failures are
        // emitted as errors rather than thrown.
        Observable<Boolean> objectObservable = Observable.defer(new Callable<Observable<Boolean>>() {
            // Fetches the device's log over the logged-in session, tags each entry of its
            // OblatixLog array with the add-flow bid and a systemName, and forwards it; a parse
            // error is only logged, so configuration goes on without the success scene log.
            private void reportDeviceLog(int loginID){
                String deviceApLog = HCNETUtil.getDeviceApLog(loginID);
                if(!TextUtils.isEmpty(deviceApLog)){
                    SDLogUtil.e("获取设备日志成功");
                    try {
                        JSONObject jsonObject = new JSONObject(deviceApLog);
                        JSONArray jsonArray = jsonObject.getJSONArray("OblatixLog");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject optJSONObject = jsonArray.optJSONObject(i);
                            optJSONObject.put("bid", AddOblatixSceneLog.getBid());
                            optJSONObject.put("systemName","device_ap_network");
                            OblatixLog.log(optJSONObject.toString());
                            LogUtil.debugLog(TAG,optJSONObject.toString());
                        }

                        AddOblatixSceneLog.sceneLog("config_wifi-getApLog_succ");
                    } catch (Exception e) {
                        LogUtil.errorLog(TAG,e.getMessage());
                    }
                }
            }

            @Override
            public Observable<Boolean> call() {
                // A negative user id means login failed; the SDK error is recorded for the add
                // report and scene log, and the stream ends with it.
                int userId = HCNETUtil.simpleLoginDevice(deviceWifiName, otaPwd);
                if (userId < 0) {
                    BaseException hcNetSdkException = getHCNetSdkException();
                    DeviceAddReport.getInstance().setApLoginStatus(hcNetSdkException.getErrorCode());
                    AddOblatixSceneLog.sceneLog("config_wifi-login_device_fail", hcNetSdkException.getErrorCode());
                    return Observable.error(hcNetSdkException);
                } else {
                    DeviceAddReport.getInstance().setApLoginStatus(1);
                    AddOblatixSceneLog.sceneLog("config_wifi-login_device_succ");
                }
                LogUtil.errorLog(TAG, "NET_DVR_Login is Successful!");
                // Log upload and LBS setup run between login and sending credentials, and their
                // outcome does not decide the result.
                reportDeviceLog(userId);
                HCNETUtil.configLBS(userId);
                boolean b = HCNETUtil.sendWifiInfo(userId, deviceWifiName, mac, ssid, password);
                LogUtil.errorLog(TAG, "send wifi info result:"+b);
                // A false send result becomes the SDK error, recorded as the send status and R2_2,
                // and ends the stream.
                if (!b) {
                    BaseException hcNetSdkException = getHCNetSdkException();
                    DeviceAddReport.getInstance().setApSendWifiInfo(hcNetSdkException.getErrorCode());
                    ApReportUtil.getInstance().setR2_2(hcNetSdkException.getErrorCode());
                    AddOblatixSceneLog.sceneLog("config_wifi-send_wifiinfo_fail", hcNetSdkException.getErrorCode());
                    return Observable.error(hcNetSdkException);
                } else {
                    // Success is recorded as 0 for R2_2 but 1 for the send status.
                    ApReportUtil.getInstance().setR2_2(0L);
                    DeviceAddReport.getInstance().setApSendWifiInfo(1);
                    AddOblatixSceneLog.sceneLog("config_wifi-send_wifiinfo_succ");
                }
                return Observable.just(true);
            }
        });
        subscribeAsync(
                objectObservable,
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        // On API 23 and later, bindProcessToNetwork(null) releases any
                        // process-wide network binding so later traffic uses the default network;
                        // both outcomes do this before updating the view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ConnectivityManager connectivityManager
                                    = (ConnectivityManager) LocalInfo.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                            if (connectivityManager != null)
                                connectivityManager.bindProcessToNetwork(null);
                        }
                        mView.dismissWaitingDialog();
                        mView.onConfigDeviceWifiSuccess();
                        mView.onChangeingWifiEnd();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ConnectivityManager connectivityManager
                                    = (ConnectivityManager) LocalInfo.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                            if (connectivityManager != null)
                                connectivityManager.bindProcessToNetwork(null);
                        }
                        mView.dismissWaitingDialog();
                        // Only BaseException errors reach onConfigDeviceWifiFailed; any other
                        // throwable just closes the dialog and ends the change.
                        if (throwable instanceof BaseException) {
                            int errorCode = ((BaseException) throwable).getErrorCode();
                            mView.onConfigDeviceWifiFailed(errorCode, throwable.getMessage());
                        }
                        mView.onChangeingWifiEnd();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Reset to 0 at the start of each connectWifi call.
     */
    public int retryCount;

    /**
     * connectWifi fills these slots positionally: deviceWifiPwd holds mac, wifiName the target
     * SSID, ssid the target password and password the verify code, and they are forwarded in that
     * order.
     */
    private void wifiConnectResult(boolean isSuccessed,int code,boolean hasFoundTargetWifi,int reason,boolean isHapAp,String deviceWifiSsid,String deviceWifiPwd,String wifiName,String ssid,String password){
        SDLogUtil.e(String.format("change wifi result: %s,%s,hasFoundTargetWifi:%s,currentWifi:%s", isSuccessed,code+"",hasFoundTargetWifi,BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication())));
        if (isSuccessed) {
            // On success the view is told first, then HAP devices go to hapConfig and others to
            // sendConfigInfo; on failure the dialog closes and the change ends, with the reason
            // passed as text.
            mView.onConnectWifiSuccess(hasFoundTargetWifi);
            if (isHapAp) {
                hapConfig(wifiName, ssid, password, hasFoundTargetWifi);
            } else {
                sendConfigInfo(deviceWifiSsid, deviceWifiPwd, wifiName, ssid, password);
            }
        } else {
            LogUtil.errorLog(TAG, "wifi connect onFinished isSuccessed:" + isSuccessed + ",hasFoundTargetWifi:" + hasFoundTargetWifi);
            mView.dismissWaitingDialog();
            mView.onConnectWifiFailed(code, "" + reason,hasFoundTargetWifi);
            mView.onChangeingWifiEnd();
        }
    }

    private void hapConfig(String wifiName, String deviceWifi, String deviceWifiPwd,boolean isNeedReset) {


    }


    @Override
    public void connectWifi(String deviceWifiSsid, String deviceWifiPwd, String mac, String wifiSsid, String wifiPwd, String verifyCode, boolean isHapAp) {
        // Clears retryCount and notifies the view before either connector starts.
        retryCount = 0;
        mView.onChangingWifi();
        // Its callbacks carry no found flag, so success passes true and failure false, with the
        // failure reason as the code.
        if (QWificonnector.support()){
            LogUtil.debugLog(TAG, "connectWifi 10.0 connect device ap");
            QWificonnector.getInstance(mContext).connect(deviceWifiSsid, deviceWifiPwd, new QWificonnector.ActionSimpleListener() {
                @Override
                public void onAvailable() {
                    // The waiting dialog appears here only once the AP is available, while the
                    // fallback path shows it before connecting.
                    mView.showWaitingDialog(mContext.getString(R.string.setting_tip));
                    wifiConnectResult(true,0,true,0,isHapAp,deviceWifiSsid,mac,wifiSsid,wifiPwd,verifyCode);
                }

                @Override
                public void onUnavailable(int reason) {
                    wifiConnectResult(false,reason,false,0,isHapAp,deviceWifiSsid,mac,wifiSsid,wifiPwd,verifyCode);
                }
            });
        } else {
            mView.showWaitingDialog(mContext.getString(R.string.setting_tip));
            LogUtil.debugLog("xxxxxxxxxxxxxxxxxx", "onClick: not support");
            WiFiConnecter wiFiConnecter = new WiFiConnecter(mContext);
            wiFiConnecter.connectStrongMode(deviceWifiSsid, deviceWifiPwd, new WiFiConnecter.ActionSimpleListener() {
                @Override
                public void onFinished(boolean isSuccessed, boolean hasFoundTargetWifi, int reason) {
                    // WiFiConnecter supplies success, the found flag and a reason; the code is
                    // fixed at -1 on this path.
                    wifiConnectResult(isSuccessed,-1,hasFoundTargetWifi,reason,isHapAp,deviceWifiSsid,mac,wifiSsid,wifiPwd,verifyCode);
                }

                @Override
                public void configLog(String log) {
                    // Connector log text is skipped when empty and capped at 600 characters before
                    // it goes to the scene log.
                    if (TextUtils.isEmpty(log))return;
                    AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_msg", -1, log.length() > 600 ? log.substring(0, 600) : log);
                }
            });
        }
    }
}
