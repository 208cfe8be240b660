/*
 * Adapts WiFiConnecter to the WiFiConnectorAbstract contract for older Android versions: it starts
 * an asynchronous connection and turns the outcome into the listener's success call or a numbered
 * failure.
 */
package com.dorrelix.wificonfig.wificontroller.QBelow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.dorrelix.wificonfig.wificontroller.WiFiConnectorAbstract;

@SuppressLint("NewApi")
public class WiFiConnectorFor28AndBelow extends WiFiConnectorAbstract {

    private static final String TAG = "WiFiConnectorFor28AndBelow";
    private WiFiConnecter mWiFiConnector;

    @Override
    public void setParam(Activity context, String ssid, String password) {
        super.setParam(context, ssid, password);

        // setParam must run before start or stop, because it creates the connector that both of
        // them use.
        mWiFiConnector = new WiFiConnecter(mContext.getApplicationContext());
    }

    @Override
    public void start() {
        isConnecting = true;

        mWiFiConnector.connectStrongMode(mSsid, mPassword, new WiFiConnecter.ActionSimpleListener() {
            @Override
            public void onFinished(boolean isSuccessed, boolean isFindTarget, int wifiCount) {
                Log.i(TAG, "onFinished: isSuccessed " + isSuccessed + " hasFoundTargetWifi : " + isFindTarget + " wifiCount : " + wifiCount);
                isConnecting = false;
                // isFindTarget is set only by the scan-list path, which runs for an empty
                // password, so a failed attempt with a password reports 140001.
                if (isSuccessed) {
                    mListener.onSuccess();
                } else {
                    // 找到目标wifi但连接失败为140000，否则为140001
                    if(isFindTarget) mListener.onFailure(140000);
                    else mListener.onFailure(140001);
                }
            }

            @Override
            public void configLog(String logs) {
                Log.i(TAG, "configLog: "+logs);
            }

        });

    }

    @Override
    public void stop() {
        isConnecting = false;

        // destroy stops scanning and the receiver without calling onFinished, so no result is
        // reported after stop.
        mWiFiConnector.destroy();
    }

    @Override
    public void onResume() {
    }

}
