/*
 * A repeating Wi-Fi scan loop is driven by a Handler on the thread that constructs the scanner.
 * CMD_SCAN starts a platform scan, and after cmdGetScanResultTime ms CMD_GET_RESULT delivers the
 * filtered, sorted list from WiFiUtil. After a further cmdScanDelayTime ms the scan repeats, so
 * with the defaults one cycle takes 8000 ms. start() resets the loop and first pushes the cached
 * list; stop() sets isStoped and drops queued messages, so no further callbacks are scheduled.
 */
package com.videogo.add.apconfig;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.videogo.util.LogUtil;

import java.util.List;

public class WifiScaner {
    public static final String TAG = WifiScaner.class.getName();

    public static final int CMD_SCAN = 1;
    public static final int CMD_GET_RESULT = 2;
    public final Context mContext;
    /**
     * Milliseconds from delivering results to starting the next scan.
     */
    public int cmdScanDelayTime = 3000; //扫描wifi的时间间隔

    /**
     * Milliseconds from requesting a scan to reading its results.
     */
    public int cmdGetScanResultTime = 5000;
    /**
     * 要不要停止扫描
     */
    public boolean isStoped = false;
    public OnWifiScanListenner onWifiScanListenner;

    public WifiScaner(Context ctx, OnWifiScanListenner onWifiScanListenner) {
        mContext = ctx;
        this.onWifiScanListenner = onWifiScanListenner;
    }


    private void scanWifi(Context ctx) {
        WifiManager mWifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        boolean scanSuccess = false;
        LogUtil.errorLog(TAG, "进入scan........");
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        }

        // must open wifi before scan
        boolean result = mWifiManager.isWifiEnabled();
        if (!result) {
            try {
                result = mWifiManager.setWifiEnabled(true);
            } catch (Exception e) {
                LogUtil.debugLog(TAG, "scanWifi 打开wifi失败...........");
                e.printStackTrace();
            }
        }

        if (result) {
            try {
                scanSuccess = mWifiManager.startScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.debugLog(TAG, "start wifi Scan:" + scanSuccess);
        }

        if (scanSuccess) {
            LogUtil.debugLog(TAG, " mWifiManager.startScan() 成功........");
        } else {
            LogUtil.errorLog(TAG, " mWifiManager.startScan() 失败........");
        }

    }

    /**
     * Read each time a CMD_GET_RESULT is scheduled, so a change applies from the next scan on.
     */
    public WifiScaner setGetScanResultTime(int cmdGetScanResultTime) {
        this.cmdGetScanResultTime = cmdGetScanResultTime;
        return this;
    }

    public WifiScaner setScanDelayTime(int cmdScanDelayTime) {
        this.cmdScanDelayTime = cmdScanDelayTime;
        return this;
    }

    public void start() {
        isStoped = false;
        // Clearing queued messages first stops repeated start() calls from running two interleaved
        // loops.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(CMD_SCAN);
        if (onWifiScanListenner != null) {

            onWifiScanListenner.onCacheResult(WiFiUtil.getScanWifiList(mContext));
        }
    }

    public void stop() {
        isStoped = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * new Handler(Callback) binds to the Looper of the constructing thread, which must have one,
     * and every listener callback runs on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {
                case CMD_SCAN:
                    if (onWifiScanListenner != null) {
                        onWifiScanListenner.onScanStart();
                    }
                    scanWifi(mContext);
                    // A stop() made from inside a listener callback is honoured here. The message
                    // being handled is no longer queued, so removeCallbacksAndMessages alone could
                    // not cancel the next one.
                    if (!isStoped) {
                        handler.sendEmptyMessageDelayed(CMD_GET_RESULT, cmdGetScanResultTime);
                    }
                    break;
                case CMD_GET_RESULT:

                    if (onWifiScanListenner != null) {
                        onWifiScanListenner.onScanResult(WiFiUtil.getScanWifiList(mContext));
                    }
                    if (!isStoped) {
                        handler.sendEmptyMessageDelayed(CMD_SCAN, cmdScanDelayTime);
                    }
                    break;
            }
            return false;
        }
    });


    public interface OnWifiScanListenner {
        void onScanStart();

        void onCacheResult(List<ScanResult> result);

        void onScanResult(List<ScanResult> result);

        void onScanFinished();
    }

}
