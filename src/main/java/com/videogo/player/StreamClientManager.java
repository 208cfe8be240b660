/*
 * Keeps one shared instance that owns the native streaming client, the PlayM4 player and HCNetSDK,
 * creating each lazily and setting up the streaming client once. initStreamClient loads or
 * generates the client's ECDH key, sets timeouts and ping-check targets, and installs a global
 * listener. That listener re-runs device preconnects, stores P2P server and VTDU data, logs
 * connection statistics, and ends the process if data keeps arriving while the app is in the
 * background. The P2P secret and the NAT type are each pushed to the client once, guarded by
 * flags; the onChanged and clear methods reset those flags so the next call pushes the values
 * again. The reverse-direct server is started and stopped under the same lock, with a flag
 * tracking whether it is running.
 */
package com.videogo.player;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import com.ez.jna.EZStreamSDKJNA;
import com.ez.stream.EZEcdhKeyInfo;
import com.ez.stream.EZStreamClientManager;
import com.ez.stream.EZTimeoutParam;
import com.oblatix.ezvizlog.OblatixLog;
import com.hc.CASClient.CASClient;
import com.neutral.netsdk.HCNetSDK;
import com.videogo.constant.Config;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.P2PInfoRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.other.EcdhKeyInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.P2PSecret;
import com.videogo.model.v3.device.P2PServerInfo;
import com.videogo.realplay.PreRealPlayHelper;
import com.videogo.report.connect.DirectPreConnectInfo;
import com.videogo.report.connect.NetCheckPingInfo;
import com.videogo.report.connect.P2PPreConnectInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.PlayUtils;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.MediaPlayer.PlayM4.Player;

public class StreamClientManager {
    public static final String TAG = "StreamClientManager";
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly constructed instance.
     */
    public static volatile StreamClientManager mInstance = null;
    public EZStreamClientManager mEZStreamClientManager = null;
    public Player playerInstance = null;
    public HCNetSDK hcNetInstance = null;
    /**
     * Set to true only after the reverse-direct server starts, and back to false only in
     * stopServerOfReverseDirect.
     */
    public boolean mIsReverseDirectStarted = false;
    public Application mApplication = null;
    /**
     * 应用在后台时通信库开始有数据的时间
     * 设成0代表其值无效
     */
    public long mOnDataInBackgroundTime = 0;
    public boolean mIsP2PNatTypeSetFlag = false;
    public boolean mIsP2PConfigSetFlag = false;
    /**
     * Empty when Config.IS_INTL is set, so international builds pass an empty host to
     * setPingCheckHost.
     */
    public static final String PING_CHECK_URL = Config.IS_INTL ? "" : "www.baidu.com";


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static StreamClientManager getInstance() {
        if (mInstance == null) {
            synchronized (StreamClientManager.class) {
                if (mInstance == null) {
                    mInstance = new StreamClientManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * getEZStreamClientManager sets up the client with LocalInfo's Application, so LocalInfo must
     * already hold it before the first getInstance call.
     */
    public StreamClientManager() {
        getEZStreamClientManager();
        getPlayer();
        getHcNetSDK();
    }


    /**
     * A null client or empty JSON is ignored. Any parse or SDK error is printed and swallowed,
     * which leaves the previous timeout settings in place.
     */
    public void configStreamClientTimeout(String strParam){
        if(mEZStreamClientManager == null || TextUtils.isEmpty(strParam)){
            return;
        }
        try {
            EZTimeoutParam sdkParam = JsonUtils.fromJson(strParam, EZTimeoutParam.class);
            mEZStreamClientManager.setTimeoutParam(sdkParam);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    public EZStreamClientManager getEZStreamClientManager() {
        if (mEZStreamClientManager == null) {
            initStreamClient(LocalInfo.getInstance().getApplication());
        }
        return mEZStreamClientManager;
    }

    /**
     * NET_DVR_Init runs only on the call that first gets the instance. If getInstance throws, the
     * field stays null and the next call tries again.
     */
    public HCNetSDK getHcNetSDK() {
        if (hcNetInstance == null) {
            try {
                hcNetInstance = HCNetSDK.getInstance();
                hcNetInstance.NET_DVR_Init("libPlayCtrl.so");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return hcNetInstance;
    }

    /**
     * If Player.getInstance throws, the exception is only printed and null is returned; later
     * calls retry.
     */
    public Player getPlayer() {
        if (playerInstance == null) {
            try {
                playerInstance = Player.getInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return playerInstance;
    }


    /**
     * synchronized together with the null check means concurrent or repeated calls set up the
     * client only once.
     */
    public synchronized void initStreamClient(Application application) {

        if (mEZStreamClientManager != null) {
            return;
        }
        mApplication = application;

        mEZStreamClientManager = EZStreamClientManager.create(mApplication);
        mEZStreamClientManager.setOptimizeTimeout(true);
        mEZStreamClientManager.setLogPrintEnable(Config.LOGGING, true);

        EcdhKeyInfo ecdhKeyInfo = GlobalVariable.ECDH_KEY_INFO.get();
        long now = System.currentTimeMillis();
        EZEcdhKeyInfo ecdhKeyNeededSet = new EZEcdhKeyInfo();
        // 缓存的ECDH密钥有效期为90天
        if (ecdhKeyInfo == null ||
                ecdhKeyInfo.getLastRefreshTime() == 0 ||
                ecdhKeyInfo.getLastRefreshTime() + 90L * 24 * 60 * 60 * 1000 < now) {
            int ecdhResult = mEZStreamClientManager.generateECDHKey(ecdhKeyNeededSet);
            if (ecdhResult == 0 && ecdhKeyInfo != null) {
                ecdhKeyInfo.setLastRefreshTime(now);
                ecdhKeyInfo.setSzPBKey(ecdhKeyNeededSet.szPBKey);
                ecdhKeyInfo.setiPBKeyLen(ecdhKeyNeededSet.iPBKeyLen);
                ecdhKeyInfo.setSzPRKey(ecdhKeyNeededSet.szPRKey);
                ecdhKeyInfo.setiPRKeyLen(ecdhKeyNeededSet.iPRKeyLen);
                GlobalVariable.ECDH_KEY_INFO.set(ecdhKeyInfo);
            }
        } else {
            // The cache is still fresh, so its public and private keys are reused, together with
            // their lengths.
            ecdhKeyNeededSet.szPBKey = ecdhKeyInfo.getSzPBKey();
            ecdhKeyNeededSet.iPBKeyLen = ecdhKeyInfo.getiPBKeyLen();

            ecdhKeyNeededSet.szPRKey = ecdhKeyInfo.getSzPRKey();
            ecdhKeyNeededSet.iPRKeyLen = ecdhKeyInfo.getiPRKeyLen();
        }
        mEZStreamClientManager.setClientECDHKey(ecdhKeyNeededSet);

        EZStreamClientManager.OnGlobalListener globalListener = new EZStreamClientManager.OnGlobalListener() {
            @Override
            public void onEvent(final String szDevSerial, int iEventType, String szEventDesc) {
                LogUtil.debugLog(TAG, szDevSerial + " onP2PPreconnectStatus eventType:" + iEventType);
                // For these three event types the work runs on the pre-play pool, not on the SDK's
                // callback thread.
                if (iEventType == 19002 || iEventType == 19003 || iEventType == 19004) {
                    // P2P预连接断开，累加断开次数并重新预连接
                    ThreadManager.getPrePlayPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(szDevSerial);
                            if (deviceInfoEx != null) {
                                // The stored count plus one is passed to clearPreConnect. A new
                                // preconnect starts only while the count is below 10, so the tenth
                                // disconnect ends the retries.
                                int disConCount = deviceInfoEx.getPreP2PDisConnectedCount() + 1;
                                PreRealPlayHelper.getInstance().clearPreConnect(deviceInfoEx, disConCount, false);
                                if (disConCount < 10) {
                                    deviceInfoEx.setPrePlaySpsType(8);
                                    PreRealPlayHelper.getInstance().startPreRealPlay(deviceInfoEx, true);
                                }
                            }
                        }
                    });
                } else if (iEventType == 19100) {
                    // 保存设备的P2P服务器信息
                    DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(szDevSerial);
                    // The device lookup runs first, but nothing is saved unless the serial, the
                    // description and the device record are all present.
                    if (TextUtils.isEmpty(szDevSerial) || TextUtils.isEmpty(szEventDesc) || deviceInfoEx == null) {
                        return;
                    }
                    String[] uipAddArray = szEventDesc.split(":");
                    if (uipAddArray.length > 0) {
                        DeviceP2PInfo p2pInfo = new DeviceP2PInfo();
                        p2pInfo.setDeviceSerial(szDevSerial);
                        List<P2PServerInfo> omipsList = new ArrayList<>();
                        P2PServerInfo omip;
                        // Each entry is read as ip:port; an entry whose split or integer parse
                        // fails is printed and skipped.
                        for (String s : uipAddArray) {
                            try {
                                String[] omipStr = s.split(":");
                                omip = new P2PServerInfo();
                                omip.setIp(omipStr[0]);
                                omip.setPort(Integer.valueOf(omipStr[1]));
                                omipsList.add(omip);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The servers are stored both on the in-memory device info and in the
                        // local P2P repository, but only if at least one entry parsed.
                        if (omipsList.size() > 0) {
                            deviceInfoEx.getDeviceInfo().setP2PServerInfo(omipsList);
                            p2pInfo.setServerInfos(omipsList);
                            P2PInfoRepository.saveP2PInfo(p2pInfo).local();
                        }

                    }
                } else if (iEventType == 11) {
                    // For event type 11 the event description is passed to DevPwdUtil.saveVtdu
                    // under the device serial.
                    DevPwdUtil.saveVtdu(szDevSerial, szEventDesc);
                }
            }


            @Override
            public void onPreconnectResult(String szDevSerial, int iClientType, boolean bIsPreconnectSuccess) {

                // The SDK client type is first converted to the app's real-play type; only that
                // converted value is compared and stored below.
                int realPlayType = PlayUtils.covertRealPlayType(iClientType);
                String typeDesc = PlayUtils.getRealPlayType(realPlayType);
                LogUtil.debugLog(TAG, "onPreConnectResult szDevSerial:" + szDevSerial + "clientType:" + iClientType + "/" + typeDesc + ", isSuccess:" + bIsPreconnectSuccess);
                // A real-play type of 5 is recorded even when the preconnect failed. Type 6 also
                // marks the device as P2P-preconnected. After the type is saved, the pre-real-play
                // is stopped.
                if (bIsPreconnectSuccess || realPlayType == 5) {
                    DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(szDevSerial);
                    if (deviceInfoEx != null) {
                        LogUtil.infoLog(TAG, szDevSerial + " onPreConnectResult realPlayType:" + realPlayType + "/" + typeDesc);
                        if (realPlayType == 6) {
                            deviceInfoEx.setP2pPreConnected(true);
                        }
                        deviceInfoEx.setRealPlayType(realPlayType);
                        deviceInfoEx.setPreRealPlayed(true);
                        PreRealPlayHelper.getInstance().stopPreRealPlay(deviceInfoEx);
                    }
                }
            }

            @Override
            public void onGlobalEventStatistics(int i, String s) {
                LogUtil.debugLog(TAG, i + " onGlobalEventStatistics:" + s);
                // Only statistics of kind 1 are turned into NetCheckPingInfo JSON and sent to
                // OblatixLog; other kinds are just written to the debug log.
                if (i == 1) {
                    String json = new NetCheckPingInfo().getJSONString(s);
                    LogUtil.debugLog(TAG, "网络检测信息:" + json);
                    OblatixLog.log(json);
                }
            }

            @Override
            public void onP2PPreConnectStatistics(String szDevSerial, String s) {
                // A null statistics string is dropped before any JSON is built.
                if (s == null) {
                    return;
                }
                LogUtil.debugLog(TAG, "onP2PPreConnectStatistics:" + s);
                String strP2PPreConInfo = new P2PPreConnectInfo(szDevSerial).getJSONString(s);
                LogUtil.debugLog(TAG, "P2P预连接信息:" + strP2PPreConInfo);
                OblatixLog.log(strP2PPreConInfo);
            }

            @Override
            public void onReverseDirectUpnpStatistics(String s) {

            }

            @Override
            public void onDirectPreConnectStatistics(String deviceSerial, String statistics) {
                LogUtil.debugLog(TAG, "onDirectPreConnectStatistics:" + statistics);
                // The raw statistics string is wrapped by DirectPreConnectInfo and the result goes
                // to OblatixLog.
                String json = new DirectPreConnectInfo().getJSONString(statistics);
                LogUtil.debugLog(TAG, "直连检测信息:" + json);
                OblatixLog.log(json);
            }

            @Override
            public void onDevInfoUpdated(String s, EZStreamSDKJNA.EZ_DEV_INFO ez_dev_info) {

            }

            @Override
            public void onData(int cacheNetType) {
                // mOnDataInBackgroundTime works as a small state machine where 0 means "not
                // timing". Example: the first onData in the background at time T records T; an
                // onData at T+6 min, still in the background, kills the process; an onData after
                // returning to the foreground resets the value to 0. The check only runs when data
                // arrives, not on a timer.
                if (mOnDataInBackgroundTime != 0 && CommonUtils.isMainAppRunning(mApplication)) {
                    mOnDataInBackgroundTime = 0;
                } else if (mOnDataInBackgroundTime == 0 && !CommonUtils.isMainAppRunning(mApplication)) {
                    mOnDataInBackgroundTime = System.currentTimeMillis();
                } else if (mOnDataInBackgroundTime > 0) {
                    if (System.currentTimeMillis() - mOnDataInBackgroundTime > 5 * 60 * 1000
                            && !CommonUtils.isMainAppRunning(mApplication)) {
                        // 应用退到后台5分钟后，通信库还有数据，此时直接杀应用进程
                        Process.killProcess(Process.myPid());
                    }
                }
            }
        };
        mEZStreamClientManager.setGlobalListener(globalListener);

        // setting ping check param
        ArrayList<Integer> portList = new ArrayList<>();
        // These ports are handed to the SDK along with PING_CHECK_URL as the ping-check targets.
        portList.add(21009);
        portList.add(21008);
        portList.add(20001);
        portList.add(21208);
        portList.add(21209);
        portList.add(20030001);
        portList.add(20030002);
        portList.add(30010209);
        mEZStreamClientManager.setPingCheckHost(LocalInfo.getInstance().getContext(), PING_CHECK_URL, portList);
    }


    /**
     * 将缓存的P2P配置（密钥）设置到取流库，配置变化后需要重新调用该函数
     */
    public boolean setP2PConfigInfo() {

        // Once the flag is set the method returns true at once, without reading the cache again.
        if (!mIsP2PConfigSetFlag) {
            P2PConfigInfo configInfoCache = SystemConfigRepository.getP2PConfigInfo().local();
            if (configInfoCache != null && configInfoCache.getSecret() != null) {
                // The expire time is in seconds, hence the * 1000. A value of 0 or less counts as
                // never expiring. Otherwise at least an hour must remain: with expireTime =
                // 1,000,000 s, now must be at most 1,000,000,000 − 3,600,000 = 996,400,000 ms.
                if (configInfoCache.getSecret().getExpireTime() <= 0 ||
                        System.currentTimeMillis() + 1000 * 60 * 60 <= configInfoCache.getSecret().getExpireTime() * 1000) {
                    // 没过期  +60 * 60 * 1000：提前1小时告知过期了
                    if (configInfoCache.getRefreshTime() > 0 && System.currentTimeMillis() - configInfoCache.getRefreshTime() > 3 * 24 * 60 * 60 * 1000) {
                        // 存在3天没刷新的情况，就借机刷新一次
                        SystemConfigRepository.getP2PConfigInfo().asyncRemote(null);
                    }
                    LogUtil.d(TAG, "setP2PConfigInfo configInfo refreshTime:" + configInfoCache.getRefreshTime());
                    mIsP2PConfigSetFlag = true;

                    // At most 32 values are parsed. Example: "[1,2,3]" fills slots 0 to 2 with 1,
                    // 2 and 3 and leaves the rest 0. Any values past 32 are ignored.
                    short[] p2pSecret = new short[32];
                    P2PSecret secret = configInfoCache.getSecret();
                    String basicSecret = secret.getData();
                    // 格式形如 "[1,2,3]"
                    String[] secretStrArray = basicSecret.substring(1, basicSecret.length() - 1).split(",");
                    for (int i = 0; i < secretStrArray.length && i < 32; i++) {
                        p2pSecret[i] = Short.parseShort(secretStrArray[i].trim());
                    }

                    // The SDK's return code is only logged and does not change the method's
                    // result.
                    int encrypt = mEZStreamClientManager.setP2PV3ConfigInfo(p2pSecret, secret.getSaltIndex(), secret.getVersion());
                    LogUtil.d(TAG, "setP2PConfigInfo setP2PV3ConfigInfo:" + encrypt);
                } else {
                    // 过期了
                    LogUtil.d(TAG, "setP2PConfigInfo empty or invalid:" + (configInfoCache != null ? "refreshTime=" + configInfoCache.getRefreshTime() : ""));
                    // The flag stays false, so the next call checks the cache again.
                    return false;
                }
            } else {
                LogUtil.d(TAG, "setP2PConfigInfo empty or invalid:" + (configInfoCache != null ? "refreshTime=" + configInfoCache.getRefreshTime() : ""));
                return false;
            }
        }
        return true;
    }

    /**
     * operator 运营商NAT类型，本地WiFi NAT类型为0时使用
     */
    public void setP2PNatType(int cacheNetType, String netName, int operator) {
        // The flag is set before the NAT type is computed, so this runs once until
        // onP2PNatTypeChanged or clearP2PConfigInfo resets it.
        if (!mIsP2PNatTypeSetFlag) {
            mIsP2PNatTypeSetFlag = true;
            int localNatType = ConnectionDetector.getWifiNatType(mApplication, netName);
            LogUtil.d(TAG, "setP2PPublicParam: cacheNetType=  " + cacheNetType + localNatType + "  natType=  " + operator);
            // The local Wi-Fi NAT type wins; only when it is 0 is the operator's value used.
            mEZStreamClientManager.setP2PPublicParam(localNatType == 0 ? operator : localNatType);
        }
    }


    public void setP2pMaxConnectCount(int count) {
        // The count goes straight to CASClient's singleton; this class does not touch the
        // streaming client here.
        CASClient.getInstance().setMax43PunchDevices(count);
    }

    /**
     * P2P配置更新之后更新 global库的配置
     */
    public void onP2PConfigInfoChanged() {
        // Clearing the flag first is what makes setP2PConfigInfo read the cache and push the
        // secret again.
        mIsP2PConfigSetFlag = false;
        setP2PConfigInfo();
    }

    /**
     * 运营商信息发生变化
     */
    public void onP2PNatTypeChanged(String netName, int operator) {
        mIsP2PNatTypeSetFlag = false;
        // cacheNetType 2 only shows up in setP2PNatType's log line; the pushed value depends on
        // netName and operator alone.
        setP2PNatType(2, netName, operator);
    }

    /**
     * Only the flags are reset. The client keeps its current values until the next setP2PNatType
     * or setP2PConfigInfo call pushes new ones.
     */
    public void clearP2PConfigInfo() {
        mIsP2PNatTypeSetFlag = false;
        mIsP2PConfigSetFlag = false;
    }

    /**
     * The call is ignored if the streaming client was never created.
     */
    public void updateNetworkIp(String netIp) {
        if (mEZStreamClientManager != null) {
            mEZStreamClientManager.setLocalNetIp(netIp);
        }
    }

    /**
     * Releases the streaming client and cleans up HCNetSDK, whichever of the two exists; the
     * fields keep their references.
     */
    public synchronized void release() {
        if (mEZStreamClientManager != null) {
            mEZStreamClientManager.release();
        }

        if (hcNetInstance != null) {
            hcNetInstance.NET_DVR_Cleanup();
        }
    }

    /**
     * 允许反连时，开启反连直连的服务
     */
    public synchronized void startServerOfReverseDirect() {
        // A start needs the client, a connection type of 3 from NetworkUtil, and the server not
        // already running.
        if (mEZStreamClientManager == null ||
                NetworkUtil.getConnectionType(mApplication) != 3 ||
                mIsReverseDirectStarted) {
            return;
        }
        try {
            // get() waits for the gray config to load. A failure is only printed, and the check
            // below then uses whatever REVERSE_DIRECT.getBooleanConfig() returns.
            GrayConfigRepository.getGrayConfig(
                    GrayConfigType.YIBING_PROXY, GrayConfigType.REVERSE_DIRECT,
                    GrayConfigType.YIBING_FOR_UNENCRYPTED, GrayConfigType.NEW_YIBING_FOR_UNENCRYPTED).get();
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }
        if (!GrayConfigType.REVERSE_DIRECT.getBooleanConfig()) {
            return;
        }
        LogUtil.infoLog(TAG, "startServerOfReverseDirect");
        mEZStreamClientManager.startServerOfReverseDirect(null, 0, 0);
        mIsReverseDirectStarted = true;
    }

    /**
     * 关闭反连直连服务
     */
    public synchronized void stopServerOfReverseDirect() {
        // Stopping is skipped unless this class started the server, so repeated stops do nothing.
        if (mEZStreamClientManager == null || !mIsReverseDirectStarted) {
            return;
        }
        LogUtil.infoLog(TAG, "stopServerOfReverseDirect");
        mEZStreamClientManager.stopServerOfReverseDirect();
        mIsReverseDirectStarted = false;
    }

    /**
     * 是否开启了反连直连的服务
     *
     * @return true--开启了, false--未开启
     */
    public boolean isReverseDirectStarted() {
        // Not synchronized: this reads the plain field without taking the lock used by start and
        // stop.
        return mIsReverseDirectStarted;
    }
}
