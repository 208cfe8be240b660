/*
 * Bridges device-adding calls to the native side: joining a device's Wi-Fi access point, reading
 * its AP list and sending it Wi-Fi credentials through HCNETUtil, recording scene logs, and
 * opening activities or React Native pages. The DeviceAddReport singleton is state shared across
 * calls. getDeviceApList, sendWifiInfoToDevice and synDeviceAddLog fill in its fields, and
 * deviceAddLogReport sets the final results and sends the report. showWaitingDialog and
 * dismissWaitingDialog share the mWaitDialog field.
 */
package com.videogo.add.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.google.gson.Gson;
import com.videogo.add.APLocalNotification;
import com.videogo.add.HCNETUtil;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.event.PushConfigCenterEvent;
import com.videogo.add.http.AddRepository;
import com.videogo.add.http.bean.DeviceApInfo;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.exception.BaseException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNDeviceWatchNavigator;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.SwitchWifiListener;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.service.AddService;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(extras = 9, path = "/adddevice/AddService")
public class AddServiceImpl implements AddService {
    public static final String TAG = AddServiceImpl.class.getName();
    /**
     * Stored by init.
     */
    public Context mContext;
    /**
     * Holds the dialog created by showWaitingDialog until dismissWaitingDialog clears it; null
     * when no dialog is showing.
     */
    public WaitDialog mWaitDialog;

    @Override
    public void clearAllLocalNotification() {
        APLocalNotification.clearAllLocalNotification();
    }


    @Override
    public void connectAp(Activity activity, String ssid, String PASSWORD, SwitchWifiListener switchWifiListener) {
        WiFiConnecter wiFiConnecter = new WiFiConnecter(activity);
        // The connection runs asynchronously, and the outcome reaches the caller only through
        // switchWifiListener in onFinished.
        wiFiConnecter.connectStrongMode(ssid , PASSWORD, new WiFiConnecter.ActionSimpleListener() {
            @Override
            public void configLog(String s) {
            }

            @Override
            public void onFinished(boolean success, boolean apFound, int status) {
                // Success reports a null payload; failure always uses code -1 with a message
                // carrying apFound, and status is not passed on.
                if(success){
                    switchWifiListener.onChangeWifiSuccess(null);
                }else{
                    switchWifiListener.onChangeWifiFailed(-1,"连接ap失败:找到ap?"+apFound);
                }
            }
        });
    }

    @Override
    public void deviceAddLogReport(HashMap<String,Object> params) {
        // The Wi-Fi result is fixed at 1 here, while addResult comes from the caller. It must be
        // present as a Double: a missing key throws NullPointerException on unboxing and any other
        // type throws ClassCastException, both before report() runs.
        DeviceAddReport.getInstance().setWifiResult(1);
        DeviceAddReport.getInstance().setAddResult(((Double)params.get("addResult")).intValue());
        DeviceAddReport.getInstance().report();
        LogUtil.debugLog(TAG,"deviceAddLogReport:"+new Gson().toJson(params));
    }


    public void dismissWaitingDialog() {
        // The null check makes repeated calls harmless, and the field is reset so a later show
        // starts fresh.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = null;
    }

    @Override
    public String getCaptureActivityClassName() {
        return CaptureActivity.class.getName();
    }

    @Override
    public String getDeviceApList() throws BaseException {
        // The number of APs found is recorded in the report before the list is serialized to a
        // JSON array string; an empty list gives "[]" and a count of 0.
        List<DeviceApInfo> deviceApInfoList = HCNETUtil.getDeviceApList();
        DeviceAddReport.getInstance().setWifiCount(deviceApInfoList.size());
        return new Gson().toJson(deviceApInfoList);
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void notification(String s, int i, String s1, String s2, String s3) {
        APLocalNotification.notification(ActivityStack.getInstance().getCurrentActivity() , s , i ,s1 , s2 ,s3);
    }

    @Override
    public String pushConfigCenter(String wifiList) {
        // Notifies EventBus subscribers of PushConfigCenterEvent; always returns null.
        EventBus.getDefault().post(new PushConfigCenterEvent());
        return null;
    }

    @Override
    public String pushDeviceAddSuccess(String deviceid) {
        Bundle bundle = new Bundle();
        // The device ID and from-page value 1 travel in the bundle, and the activity is started
        // with the context held by LocalInfo rather than a caller's context.
        bundle.putString("com.oblatix.smart.EXTRA_DEVICE_ID", deviceid);
        bundle.putInt("com.oblatix.smartEXTRA_FROM_PAGE", 1);
        AutoWifiConnectingActivity.lunch(LocalInfo.getInstance().getContext(), bundle);
        return null;
    }

    @Override
    public void reortDearerAddDeviceSuccess(Context context,String serial) {
        // Reports only when both the serial and the stored dealerId are non-empty. The timestamp
        // is in whole seconds, e.g. 1700000000123 ms becomes 1700000000, and the result is
        // ignored.
        if(!TextUtils.isEmpty(serial) && !TextUtils.isEmpty(AddStaticPrama.dealerId)){
            AddRepository.deviceDealerAddOnline(AddStaticPrama.dealerId,serial,System.currentTimeMillis()/1000
                    ,LocalInfo.getInstance().getRealUserName()).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                @Override
                public void onResult(Boolean aBoolean, From from) {
                }
            });
        }
    }

    @Override
    public void sceneOperationLog(String param) {
        AddOblatixSceneLog.sceneLog(param);
        LogUtil.debugLog(TAG,"sceneOperationLog:"+param);
    }


    @Override
    public boolean sendWifiInfoToDevice(String deviceName, String wifiName, String wifiPassword, int encryptType) throws BaseException {
        // Scene logs bracket the send: the action first, then either the fail entry with the SDK
        // error code or the succ entry.
        AddOblatixSceneLog.sceneLog("apconfig_action-send_wifi");
        // On failure, the SDK's exception is fetched, its error code is stored in the report, and
        // it is rethrown, so the method returns true or throws and never returns false. Logout
        // happens only on the success path.
        if(!HCNETUtil.sendWifiInfo(deviceName, wifiName, wifiPassword, encryptType)){
            BaseException baseException = HCNETUtil.getHCNetSdkException();
            DeviceAddReport.getInstance().setApSendWifiInfo(baseException.getErrorCode());
            AddOblatixSceneLog.sceneLog("apconfig_action-send_wifi_fail",baseException.getErrorCode());
            throw baseException;
        }
        DeviceAddReport.getInstance().setApSendWifiInfo(1);
        AddOblatixSceneLog.sceneLog("apconfig_action-send_wifi_succ");
        HCNETUtil.logout();
        return true;
    }

    public void showWaitingDialog(Context context, String msg) {
        // Translucent no-title theme; not cancelable, so the back key cannot dismiss it.
        mWaitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setWaitText(msg);
        mWaitDialog.show();
    }

    @Override
    public void startDeviceOfflineConfigPage(Context context, String s) {
            // Looks the device up in local data only and returns silently if it is not cached.
            // Otherwise it branches by category: Watch opens the RN watch help, RouterW5C opens
            // the W5C offline page, CatEye opens the cat-eye add page unless supportApMode is 2,
            // and everything else opens the RN offline help.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(s, DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo == null) return;
            if (deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                RNDeviceWatchNavigator.startRnDeviceWatchHelpPage(context);
            } else if(deviceInfo.getYsDeviceCategory() == YSDeviceCategory.RouterW5C){
                XRouter.getRouter().create(DeviceSettingNavigator.class).toW5cOfflineActivity(s);
            }else if(deviceInfo.getYsDeviceCategory() == YSDeviceCategory.CatEye &&  deviceInfo.getSupports().getSupportApMode() != 2){
                XRouter.getRouter().create(AddDeviceNavigator.class).toCatEyeDeviceAddPageActivity(true);
            } else {

                RNDeviceAddNavigator.openDeviceOfflineHelp(context,s);
            }
    }

    @Override
    public void switchCarDVRNetwork(Activity activity, String ssid, String PASSWORD, SwitchWifiListener switchWifiListener) {

    }



    @Override
    public void synDeviceAddLog(HashMap<String, Object> paramas) {
        // The whole map is logged, but only ssid is copied into the report, and it must be a
        // String.
        LogUtil.debugLog(TAG,"synDeviceAddLog:"+new Gson().toJson(paramas));
        if(paramas.containsKey("ssid")){
            DeviceAddReport.getInstance().setSSid((String)paramas.get("ssid"));
        }
    }
}
