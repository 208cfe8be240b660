/*
 * Refreshes connection state for the home header and the app. It sets the view model's net-error
 * flag from network availability, then stores the current Wi-Fi SSID in AppManager, or null when
 * the active network is not Wi-Fi.
 */
package com.videogo.home.promptarea;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.main.AppManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.NetworkUtil;

public class PromptAreaPresenter extends BasePresenter {

    public static String TAG = "PromptAreaPresenter";

    /**
     * 刷新网络连接信息
     */
    public void refreshConnectionInfo(Activity activity,HomePageHeaderVM homePageHeaderVM) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            // 显示无网络提示
            homePageHeaderVM.setShowNetError(true);
        } else {
            homePageHeaderVM.setShowNetError(false);
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
            // With no active network the else branch still runs, so the SSID is read both on Wi-Fi
            // and when offline; only a known non-Wi-Fi network, such as mobile data, clears it.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                AppManager.getInstance().setWifiSsid(null);
            } else {
                String wifiSSID = BaseUtil.getWifiSSID(activity);
                AppManager.getInstance().setWifiSsid(wifiSSID);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
