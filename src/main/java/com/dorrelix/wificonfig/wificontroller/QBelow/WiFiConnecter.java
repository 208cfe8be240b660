/*
 * Connects the device to a named Wi-Fi network by combining three parts: a main-looper Handler
 * that retries on a timer, a broadcast receiver that watches connection changes, and short worker
 * threads that add or update the saved network configuration. A connect call records the target
 * SSID and password and succeeds at once if the device is already on that network. Otherwise it
 * registers the receiver and starts the scanner ticks. Each tick enables Wi-Fi, requests a scan,
 * and then either waits while the system is mid-connection or hands off to a worker that
 * configures the network; once the retry limit is spent the attempt fails. Success comes from the
 * receiver or from a final check in the failure path, and both endings unregister, stop the
 * scanner, report to the async listener and wake any thread blocked in the synchronous call.
 */
package com.dorrelix.wificonfig.wificontroller.QBelow;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.constant.Config;
import com.videogo.wificonnecter.WiFi;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;

import java.util.List;
import java.util.Locale;

/**
 * 【根据wifi名称、密码，智联wifi的方法，需要申请权限和打开wifi】
 */
public class WiFiConnecter {

    private static final String TAG = "WiFiConnecter";

    /**
     * Guards mConnectDone, the flag the synchronous caller waits on; onConnectSuccess and
     * onConnectFailed set it and notify while holding this lock.
     */
    private final Object lock = new Object();
    private boolean mConnectDone;

    /**
     * Message code that starts a connection on the handler thread; every other code, in practice
     * 0, is a scan tick.
     */
    private static final int START_CONNECTING = 2; //初始化连接
    /**
     * wifi编辑重试最大次数
     */
    public static final int MAX_TRY_COUNT = 2;
    /**
     * wifi重扫间隔长度
     */
    private static final int WIFI_RESCAN_INTERVAL_MS = 6 * 1000;
    /**
     * ssid 匹配是否忽略大小写
     */
    private static final boolean bySsidIgnoreCase = true;

    private Context mContext;

    /**
     * Size of the most recent scan-results list, reported to the async listener; it keeps its last
     * value when the list is null or is not read at all.
     */
    private int wifiCount = 0;
    private WifiManager mWifiManager;
    /**
     * Result returned by connectStrongModeSyn: set only in onConnectSuccess and reset to null
     * before each synchronous attempt, so null means the attempt failed.
     */
    private WifiInfo mResultWifiInfo;
    private ActionSimpleListener LogListener;
    private final IntentFilter mFilter;
    private BroadcastReceiver mReceiver;
    private final Scanner mScanner;
    /**
     * Written by the handler on the main looper and read by the worker thread in
     * handleScanResults; stopScan resets it to 0.
     */
    private int mRetry; //Wifi配置过程中出现错误，进行重试的次数；
    private boolean mHasFoundTargetWifi; //标示是否找到目标wifi
    private ActionSimpleListener mSimpleListener;
    private String mSsid;
    private String mPassword;
    /**
     * Last detailed state seen in a NETWORK_STATE_CHANGED broadcast; each scanner tick reads it to
     * decide whether the system is already joining the target.
     */
    private NetworkInfo.DetailedState mDetailedState;
    /**
     * Shared progress text appended from the receiver, the handler and worker threads; each
     * scanner tick flushes it through configLog and starts a new segment labelled with the attempt
     * number.
     */
    private StringBuffer logs = new StringBuffer();
    private LogListener mLogListener;

    /**
     * Callback for the asynchronous connectStrongMode; onFinished fires once per attempt, after
     * which the field holding it is cleared.
     */
    public interface ActionSimpleListener {
        /**
         * 配置结束
         *
         * @param isSuccess
         */
        void onFinished(boolean isSuccess, boolean isFindTarget, int wifiCount);

        /**
         * 记录日志
         *
         * @param logs
         */
        void configLog(String logs);

    }


    /**
     * Log-only callback used by connectStrongModeSyn, which returns its result directly instead.
     */
    public interface LogListener {
        /**
         * 记录日志
         *
         * @param logs
         */
        void configLog(String logs);

    }


    /**
     * Wifi扫描器。定时扫描附近的WiFi，找到目标WiFi则进行连接。
     */
    @SuppressLint("HandlerLeak")
    public class Scanner extends Handler {
        /**
         * 是否在扫描中
         */
        private volatile boolean isActiveScan;

        public Scanner(Looper looper) {
            super(looper);
        }

        /**
         * A START_CONNECTING message starts a new attempt with the bundled SSID and password,
         * while a scan tick spends one retry. With MAX_TRY_COUNT 2, tick one raises mRetry to 1
         * and tick two raises it to 2. Tick three finds 2 not below 2 and fails the attempt, about
         * 12 seconds in, unless a broadcast reported success first.
         */
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == START_CONNECTING) {
                Bundle bundle = msg.getData();
                String ssid = bundle.getString("ssid");
                String pwd = bundle.getString("password");
                // Passing no listener means the synchronous caller learns the outcome only through
                // mResultWifiInfo and mLogListener.
                connect(ssid, pwd, null);
                return;
            }

            // Drops ticks that were already queued, or posted by a worker, after stopScan cleared
            // the flag.
            if (!isActiveScan) {
                return;
            }

            if (mRetry < MAX_TRY_COUNT) {  //只重试2次
                mRetry++;

                //打开wifi开关
                boolean eb = mWifiManager.isWifiEnabled();
                // A failed or throwing enable leaves eb false, which skips the scan request below
                // but still lets the tick go on to the wait or worker step.
                if (!eb) {
                    try {
                        eb = mWifiManager.setWifiEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //启动扫描
                boolean sc = false;
                if (eb) {
                    try {
                        sc = mWifiManager.startScan();
                    } catch (Exception e) {
                        sc = false;
                        e.printStackTrace();
                    }
                }
                // Flushes the previous tick's log segment before starting one labelled with this
                // attempt number.
                configLog(logs.toString());
                logs.setLength(0);
                logs.append(String.format(Locale.getDefault(), "第%d次", mRetry));
                logs.append(",");
                LogUtil.errorLog(TAG, "第" + mRetry + "次，eb:" + eb + "，sc:" + sc + ",csid:" + getWifiSSID() + "，st:" + String.valueOf(mDetailedState));

                //智能判断，如果系统切换的SSID和我当前需要连接的SSID相同，且在（拿IP中或者已经连接上或者连接中），则认为系统处于配网流程还在需要进行
                if (isSsidEquals(mSsid, getWifiSSID()) && (mDetailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR || mDetailedState == NetworkInfo.DetailedState.CONNECTED || mDetailedState == NetworkInfo.DetailedState.CONNECTING)) {
                    // The system is already joining the target, so this tick only spends a retry
                    // and waits instead of reconfiguring and interrupting it.
                    sendEmptyMessageDelayed(0, WIFI_RESCAN_INTERVAL_MS);
                } else {
                    // The worker posts the next tick when it finishes.
                    handleScanResults();
                }
            } else {
                // Resetting before onConnectFailed lets a later attempt start from zero;
                // isActiveScan false makes any running worker stop early.
                mRetry = 0;
                isActiveScan = false;
                onConnectFailed();
            }

        }

        public void startScan() {
            isActiveScan = true;
            // Removing pending ticks first keeps a restarted scan to a single timer chain.
            removeMessages(0);
            // 立即执行一次扫描
            sendEmptyMessage(0);
        }

        public void stopScan() {
            mRetry = 0;
            isActiveScan = false;
            // Only scan ticks are removed; a pending START_CONNECTING message still runs.
            removeMessages(0);
        }
    }

    public WiFiConnecter(Context context) {
        mContext = context;
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered only for the span of an attempt, in connect, and is
        // unregistered in destroy.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleWifiChangedActionEvent(context, intent);
            }
        };

        // Because the scanner runs on the main looper, ticks and START_CONNECTING are handled
        // there whatever thread posts them.
        mScanner = new Scanner(Looper.getMainLooper());
    }

    /**
     * 处理 wifi 状态改变事件
     *
     * @param context
     * @param intent
     */
    private void handleWifiChangedActionEvent(Context context, Intent intent) {
        final String action = intent.getAction();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            //wifi 连接状态改变
            WifiInfo info = mWifiManager.getConnectionInfo();
            NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (netInfo != null && info != null) {
                // Stored even when the SSID belongs to another network, which is why the scanner's
                // wait check also requires the current SSID to match the target.
                mDetailedState = netInfo.getDetailedState();
                logs.append(info.getSSID());
                logs.append(" ");
                logs.append(netInfo.getDetailedState());
                logs.append(",");
                if (Config.LOGGING)
                    LogUtil.debugLog(TAG, "NETWORK_STATE_CHANGED_ACTION:currentwifi:" + info.getSSID() + "," + netInfo.getDetailedState() + ",target Wifi:" + mSsid);
                // Only CONNECTED on the target counts here; OBTAINING_IPADDR or CONNECTING merely
                // lets the scanner keep waiting.
                if (netInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED && isSsidEquals(mSsid, info.getSSID())) {
                    //连接成功
                    onConnectSuccess(info);
                }
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals((action))) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (Config.LOGGING)
                LogUtil.debugLog(TAG, "CONNECTIVITY_ACTION：,getSupplicantState:" + info.getSupplicantState() + ",," + mSsid + "," + info.getSSID());
            // This check uses the supplicant handshake state instead of the network state, so
            // whichever of the two broadcasts arrives first can finish the attempt.
            if (info != null && info.getSSID() != null && info.getSupplicantState() == SupplicantState.COMPLETED && isSsidEquals(mSsid, info.getSSID())) {
                onConnectSuccess(info);
            }
        }

    }

    /**
     * Delegates to the WiFi helper with case-insensitive matching, as set by bySsidIgnoreCase.
     */
    private static boolean isSsidEquals(String s1, String s2) {
        return WiFi.isSsidEquals(s1, s2, bySsidIgnoreCase);
    }


    /**
     * auto connect to special wifi
     * <p>
     * if the target wifi is already connected, finish with success;
     * else register the wifi state receiver and start scanning.
     *
     * @param ssid           the target wifi's ssid
     * @param pwd            the target wifi's password
     * @param actionListener receives logs and the result
     */
    private void connect(String ssid, String pwd, ActionSimpleListener actionListener) {
        // Overwrites the state of any earlier attempt: target, password, listener and the found
        // flag.
        mSimpleListener = actionListener;
        mSsid = ssid;
        mPassword = pwd;
        /*
         需初始化为false，表示前端未找到目标Wifi
          */
        mHasFoundTargetWifi = false;
        // An empty SSID fails at once, so the receiver is never registered and the scanner never
        // starts.
        if (TextUtils.isEmpty(ssid)) {
            onConnectFailed();
            return;
        }
        // If Wi-Fi is on and already reports the target SSID, the attempt succeeds without
        // scanning; this match does not look at the connection state.
        if (mWifiManager.isWifiEnabled()) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null && info.getSSID() != null && isSsidEquals(mSsid, info.getSSID())) {
                onConnectSuccess(info);
                return;
            }
        }
        try {
            // Registration errors are only printed and scanning goes on, leaving success to the
            // final check in onConnectFailed.
            mContext.registerReceiver(mReceiver, mFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mScanner.startScan();
    }

    /**
     * Create a WifiConfiguration to 'wifiConfig', which can be 'mWifiManager.addNetwork'ced. </p> ssid
     * the name of WiFi hotspot. password the password of WiFi hotspot. type {@link WiFi.WifiCipherType} the
     * cipher type of WiFi hotspot, whether it is {@link WiFi.WifiCipherType#WEP} or {@link WiFi.WifiCipherType #WPA} or
     * {@link WiFi.WifiCipherType#NONE}.
     *
     * @param cipherType {@link WiFi.WifiCipherType}
     */
    private WifiConfiguration createWifiConfiguration(String ssid, String password, WiFi.WifiCipherType cipherType) {
        WifiConfiguration wifiConfig = new WifiConfiguration();

        // basic
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();

        /**
         * Note: If there are quotation marks around a string, Android assumes it's ASCII.
         * If there aren't it assumes it's a hexadecimal representation of the encoded string.
         */

        wifiConfig.SSID = "\"" + ssid + "\""; // Please see the Note above
        // Every case starts from empty key-management, cipher and protocol sets and the quoted
        // SSID. Example: ssid Home with WPA2 gives SSID "Home", a quoted pre-shared key, WPA_PSK,
        // TKIP plus CCMP for group and pairwise ciphers, and the RSN protocol.
        switch (cipherType) {
            case NONE:
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;

            // WEP and IEEE8021XEAP return the configuration with only the quoted SSID set; the
            // password is not used.
            case WEP:
                break;

            case WPA:
                wifiConfig.preSharedKey = "\"" + password + "\""; // Please see the Note
                // Only the WPA case marks the network hidden, and it allows TKIP alone.
                wifiConfig.hiddenSSID = true;
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                break;

            case WPA2:
                wifiConfig.preSharedKey = "\"" + password + "\""; // Please see the Note above
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                break;

            case IEEE8021XEAP:
                break;

            // Only a cipher type outside the listed ones gives null, which addNetWorkAndConnect
            // treats as nothing to add.
            default:
                return null;
        }
        return wifiConfig;
    }

    /**
     * get Wifi SSID
     *
     * @return
     */
    private String getWifiSSID() {
        if (mWifiManager == null) return null;
        WifiInfo conInfo = mWifiManager.getConnectionInfo();
        String ssid = conInfo.getSSID();
        // Strips one pair of surrounding quotes, the form the platform uses for readable names:
        // "Home" becomes Home, and a name without quotes is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private void handleScanResults() {
        LogUtil.debugLog(TAG, "handleScanResults");

        // Runs the configuration work on a new thread for each tick so blocking WifiManager calls
        // stay off the main looper. This method is reached only after a tick raised mRetry to 1 or
        // 2, so the mRetry check below always holds. A non-empty password therefore always takes
        // the direct WPA2 path, and the scan-list path runs only for an empty or null password.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A success broadcast may have stopped the scanner between the tick and this
                // thread starting; returning here also skips posting another tick.
                if (!mScanner.isActiveScan) {
                    LogUtil.debugLog(TAG, "handleScanResults isActiveScan false return... ");
                    return;
                }

                if (!TextUtils.isEmpty(mPassword) && mRetry <= MAX_TRY_COUNT) {
                    try {
                        boolean connectToNewNetwork = addNetWorkAndConnect(mSsid, mPassword, WiFi.WifiCipherType.WPA2); //直接连接
                        LogUtil.debugLog(TAG, "直接连接wifi，WiFi.configWifiInfo 结果：" + connectToNewNetwork + ",connectToNewNetwork1:");
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "直接连接wifi连失败，WiFi.configWifiInfo 失败" + e.getMessage());
                        logs.append("直败").append(",");
                    }
                } else {

                    //检索到的网络
                    List<ScanResult> list = null;
                    try {
                        list = mWifiManager.getScanResults();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ScanResult result = null;
                    boolean ret = false;

                    //取得mSsid对应的目标wifi，进行连接
                    if (list != null) {
                        wifiCount = list.size();
                        for (ScanResult sr : list) {
                            // Checked inside the loop so that a stop while walking a long list
                            // ends the worker without posting another tick.
                            if (!mScanner.isActiveScan) {
                                LogUtil.debugLog(TAG, "handleScanResults isActiveScan false return... ");
                                return;
                            }
                            // The first match wins and marks the target as seen, which the async
                            // listener receives as isFindTarget.
                            if (isSsidEquals(mSsid, sr.SSID)) {
                                result = sr;
                                mHasFoundTargetWifi = true;
                                break;
                            }
                        }

                        if (result != null) {
                            try {
                                // Drops the current network before applying the scanned target's
                                // configuration; reassociate then asks the supplicant to
                                // reconnect.
                                removeWifiConnect();

                                ret = WiFi.configWifiInfo(mWifiManager, mSsid, mPassword, result, false);
                                boolean reassociate = mWifiManager.reassociate();
                                logs.append("找：").append(reassociate).append(",wifict:").append(list.size()).append(",");
                                LogUtil.debugLog(TAG, "找到WIFI -》》系统切换指令WiFi.configWifiInfo 结果：" + ret + ",reassociate:" + reassociate);
                            } catch (Exception e) {
                                LogUtil.debugLog(TAG, "找到WIFI -》》WiFi.configWifiInfo failed:" + e.getMessage());
                                logs.append("找败").append(",");
                            }
                        }
                    } else {
                        LogUtil.debugLog(TAG, "mWifiManager.getScanResults() results ==null");
                    }

                    // Falls back to a direct WPA2 configuration when the target was absent or
                    // configuring it threw or returned false; with a null password nothing is
                    // tried and the tick only waits.
                    if (!ret && mPassword != null) {
                        try {
                            boolean connectToNewNetwork = addNetWorkAndConnect(mSsid, mPassword, WiFi.WifiCipherType.WPA2);
                            logs.append("直连：").append(connectToNewNetwork).append(",");
                            LogUtil.debugLog(TAG, "没找到WIFI 或找到了连失败 -》》自动切换  系统切换指令WiFi.configWifiInfo 结果：" + connectToNewNetwork + ",connectToNewNetwork1:");
                        } catch (Exception e) {
                            logs.append("直败").append(",");
                            LogUtil.debugLog(TAG, "没找到WIFI 或找到了连失败-》》自动切换  系统切换指令WiFi.configWifiInfo 失败" + e.getMessage());
                        }
                    }
                }

                LogUtil.debugLog(TAG, "handleScanResults found target Wifi " + mSsid + "：" + mHasFoundTargetWifi);
                // Posted from this worker thread; the Handler delivers it on the main looper after
                // the rescan interval.
                mScanner.sendEmptyMessageDelayed(0, WIFI_RESCAN_INTERVAL_MS);
            }
        }).start();

    }

    /**
     * check if the wifi is saved
     *
     * @param newWifiInfo
     * @return if return not null, it is saved wifi ,
     * else return null
     */
    private WifiConfiguration isWifiConfigurationSaved(WifiConfiguration newWifiInfo) {
        if (newWifiInfo == null) {
            return null;
        }
        // Compares the new configuration's quoted SSID exactly, case included, with each saved
        // network and returns the first match.
        List<WifiConfiguration> allNetworks = mWifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : allNetworks) {
            if (!TextUtils.isEmpty(config.SSID) && config.SSID.equals(newWifiInfo.SSID)) {
                return config;
            }
        }
        return null;
    }


    /**
     * this connect is used for wifi connect
     *
     * @param ssid            is the target wifi's ssid
     * @param password        is the target wifi's password
     * @param cipher          is the target wifi's cipher
     * @return true is success, else false
     */
    public boolean addNetWorkAndConnect(String ssid, String password, WiFi.WifiCipherType cipher) {
        if (mWifiManager == null || cipher == null) {
            return false;
        }

        WifiConfiguration updateNetwork = null;
        // -255 remains only when createWifiConfiguration returned null, which skips enabling; the
        // value that addNetwork returns is used as it stands.
        int previousNetId = -255;

        // Any saved network with the same quoted SSID is removed before the fresh one is added, so
        // only the new password and ciphers apply.
        WifiConfiguration newWifiInfo = createWifiConfiguration(ssid, password, cipher);
        WifiConfiguration eWifiInfo = isWifiConfigurationSaved(newWifiInfo);

        if (eWifiInfo != null) {
            //如果已经存在相同的ssid的wifi配置，则默认删除
            mWifiManager.removeNetwork(eWifiInfo.networkId);
        }
        if (newWifiInfo != null) {
            previousNetId = mWifiManager.addNetwork(newWifiInfo);
        }

        if (previousNetId != -255) {

            // Keeps the last saved entry whose quoted SSID equals the target, as a fallback in
            // case enabling the new ID fails.
            List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
            for (WifiConfiguration conf : configuredNetworks) {
                if (null != conf && !TextUtils.isEmpty(conf.SSID)  && conf.SSID.equals("\""+ssid+"\"")) {
                    updateNetwork = conf;
                }
            }

            // disableOthers is true, so the system stops using the other saved networks. Example:
            // addNetwork gives 7; if enableNetwork(7, true) returns false and a saved entry for
            // the SSID has ID 5, then enableNetwork(5, true) decides the result.
            boolean enableNetwork = mWifiManager.enableNetwork(previousNetId, true);
            logs.append("直自id:").append(previousNetId).append(":").append(enableNetwork).append(",");
            if (enableNetwork) {
                return true;
            } else {
                if (updateNetwork != null) {
                    boolean b = mWifiManager.enableNetwork(updateNetwork.networkId, true);
                    LogUtil.debugLog(TAG, "配置文件找到" + updateNetwork.networkId);
                    logs.append("直配").append(updateNetwork.networkId).append(",").append(b).append(",");

                    return b;
                }
            }
        }
        return false;
    }




    /**
     * connect to the target wifi and block until the connection finishes
     *
     * @param ssid            is the target wifi's ssid
     * @param password        is the target wifi's password
     * @param listener        receives the logs
     * @return the connected wifi info, or null if the connection failed
     */
    public WifiInfo connectStrongModeSyn(String ssid, String password, LogListener listener) {
        // Blocks until the attempt ends, so it must run off the main thread: the START_CONNECTING
        // message is handled on the main looper, which a wait there would keep from ever running.
        mLogListener = listener;
        Bundle bundle = new Bundle();

        bundle.putString("ssid", ssid);
        bundle.putString("password", password);

        Message msg = new Message();
        msg.what = START_CONNECTING;
        msg.setData(bundle);

        // Both are reset before the message is posted, so a finish from an earlier attempt cannot
        // wake this call or leak its result.
        mResultWifiInfo = null;
        synchronized (lock) {
            mConnectDone = false;
        }
        mScanner.sendMessage(msg);

        try {
            synchronized (lock) {
                // The loop guards against spurious wake-ups; an interrupt ends the wait early and
                // returns whatever result is set, possibly null.
                while (!mConnectDone) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mResultWifiInfo;
    }

    /**
     * Ends the attempt with a final check. destroy stops the scanner and the receiver first; then,
     * if the device is on the target with a completed supplicant handshake, the attempt becomes a
     * success after all.
     */
    private void onConnectFailed() {

        logs.append(",failed");
        configLog(logs.toString());
        destroy();

        WifiInfo info = mWifiManager.getConnectionInfo();
        if (Config.LOGGING)
            LogUtil.errorLog(TAG, "连接失败:" + (info != null ? info.getSSID() : "null") + ",target Wifi:" + mSsid);

        if (info != null && info.getSSID() != null && info.getSupplicantState() == SupplicantState.COMPLETED && isSsidEquals(mSsid, info.getSSID())) {
            onConnectSuccess(info);
        } else {
            try {
                synchronized (lock) {
                    // The synchronous caller is woken before the async listener is told, so it may
                    // return null while onFinished is still running.
                    mConnectDone = true;
                    lock.notify();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mSimpleListener != null) {
                mSimpleListener.onFinished(false, mHasFoundTargetWifi, wifiCount);
                // Cleared so that another finish call for this attempt does not report twice.
                mSimpleListener = null;
            }
        }

    }

    /**
     * destroy runs first to stop further broadcasts and ticks, and the connection info is stored
     * before the notify, so the waiting caller reads it once mConnectDone turns true.
     */
    private void onConnectSuccess(WifiInfo info) {

        logs.append(",success");
        configLog(logs.toString());
        if (Config.LOGGING)
            LogUtil.errorLog(TAG, "连接成功");
        destroy();
        mResultWifiInfo = info;
        try {
            synchronized (lock) {
                mConnectDone = true;
                lock.notify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSimpleListener != null) {
            mSimpleListener.onFinished(true, mHasFoundTargetWifi, wifiCount);
            mSimpleListener = null;
        }
    }

    public void destroy() {
        try {
            // Unregistering a receiver that is not registered throws; that is only logged here, so
            // destroy can follow the success or failure paths that already called it.
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            LogUtil.debugLog(TAG, e.getMessage());
        }
        mScanner.stopScan();
    }

    /**
     * Disables the current network's saved entry and disconnects, but only while Wi-Fi is on and
     * the active connection is Wi-Fi.
     */
    public void removeWifiConnect() {
        if (mWifiManager.isWifiEnabled()) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null && ConnectionDetector.isWifi(mContext)) {
                if (info.getSSID() != null) {
                    int netId = info.getNetworkId();
                    boolean removeNetwork = mWifiManager.disableNetwork(netId);
                    boolean disconnect = mWifiManager.disconnect();
                    logs.append("rm:").append(removeNetwork).append(",").append(disconnect).append(",");
                    LogUtil.debugLog(TAG, "wifi removeWifiConnect result:" + removeNetwork + "," + disconnect);
                }
            }
        }
    }

    /**
     * log
     *
     * @param logs
     */
    private void configLog(String logs) {

        // Empty text, such as the buffer on the first tick, is neither logged nor forwarded.
        if (TextUtils.isEmpty(logs)) {
            return;
        }

        LogUtil.errorLog(TAG, logs);

        // Forwards to both listeners; in synchronous mode mSimpleListener is null and only
        // mLogListener receives the text.
        if (mSimpleListener != null) {
            mSimpleListener.configLog(logs);
        }

        if (mLogListener != null) {
            mLogListener.configLog(logs);
        }

    }


    /**
     * Asynchronous entry point: runs connect on the caller's thread and reports through
     * actionListener, while connectStrongModeSyn routes through the Handler's START_CONNECTING
     * message instead.
     */
    public void connectStrongMode(String ssid, String password, ActionSimpleListener actionListener) {
        connect(ssid, password, actionListener);
    }
}
