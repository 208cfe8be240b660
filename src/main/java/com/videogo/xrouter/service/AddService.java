/*
 * Declares an ARouter provider for device-adding work. It reports and syncs add logs from
 * key-value maps, joins a device's Wi-Fi access point, sends Wi-Fi credentials to a device, posts
 * local notifications and opens the offline configuration page. Callers find an implementation
 * through the router, so they depend only on these signatures.
 */
package com.videogo.xrouter.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.exception.BaseException;
import com.videogo.widget.SwitchWifiListener;

import java.util.HashMap;

public interface AddService extends IProvider {

    void deviceAddLogReport(HashMap<String, Object> param);

    void synDeviceAddLog(HashMap<String, Object> param);

    void clearAllLocalNotification();

    void connectAp(Activity activity, String wifiName, String wifiPwd, SwitchWifiListener callback);

    String getDeviceApList() throws BaseException;

    void notification(String tag, int id, String tip, String instruction, String sn);

    void sceneOperationLog(String request);
    String pushConfigCenter(String sn);
    String pushDeviceAddSuccess(String sn);

    void switchCarDVRNetwork(Activity activity, String deviceWifiName, String apPassword, SwitchWifiListener callback);

    void reortDearerAddDeviceSuccess(Context context, String description);

    void startDeviceOfflineConfigPage(Context context, String errorCode);
    /**
     * Declared to throw BaseException, so callers must handle a thrown failure apart from a false
     * return.
     */
    boolean sendWifiInfoToDevice(String wifiName, String wifiPassword, String sn, int encodeType) throws BaseException;
    String getCaptureActivityClassName();
}
