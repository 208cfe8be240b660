package com.videogo.main;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.oblatix.xrouter.XRouter;
import com.oblatix.ezvizlog.OblatixLog;
import com.tencent.mars.xlog.Xlog;
import com.videogo.constant.Config;
import com.videogo.constant.UrlManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.RestfulUtils;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.IspInfo;
import com.videogo.restful.bean.resp.StreamServer;
import com.videogo.restful.bean.resp.StreamServerData;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.ServiceNavigator;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * App-wide state of the running process: the network the phone is on (availability, Wi-Fi, IP,
 * operator, NAT type, network mode), the stream servers of the operator, the audio route
 * (speaker mode, headset) and the surfaces being played; and the start of the logs (OblatixLog,
 * Mars xlog) and of the map SDK.
 */
public class AppManager {
    private static final String TAG = "AppManager";
    /**
     * getNetMode for Wi-Fi and Ethernet: above every mobile network type.
     */
    public static final int NET_MODE_WIFI = 100;

    private static volatile AppManager sInstance;

    private Context mContext;
    private String mProcessName;
    private boolean mNetworkAvailable = true;
    private String mWifiSsid;
    private String mWifiMacAddress;
    private String mNetIP;
    private int mIspType = 0;
    private int mNatType = 0;
    private int mReportedNatType = -1;
    private int mSpeakerMode = 0;
    private boolean mHeadSetOn = false;
    private StreamServerData mStreamServerData;
    private final Map<Object, Boolean> mPlayingSurfaces = Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());

    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The main and mini-program processes' start: the REST client's base info and URLs, which the
     * other processes set up themselves in CustomApplication.
     */
    public void initialize(Application application, String processName) {
        mContext = application.getApplicationContext();
        mProcessName = processName;
        mNetworkAvailable = isConnected();
        RestfulBaseInfo.getInstance().init(application, null);
        RestfulUtils.init(application);
        UrlManager.init(application);
        // the process's React host (the mini program SDK's in its own process), through the React
        // Native provider; CustomApplication starts XRouter before this
        XRouter.getRouter().create(ServiceNavigator.class).getReactNativeProvider().initReactContextManager();
    }

    public void terminate() {
        clearAllStreamServer();
        mPlayingSurfaces.clear();
        mNetIP = null;
        mWifiSsid = null;
    }

    public static void initOblatixLog(Application application) {
        initOblatixLog(application, application.getPackageName());
    }

    /**
     * The event log of the process; each process keeps its own log database.
     */
    public static void initOblatixLog(Application application, String processName) {
        String prefix = processName == null ? "" : processName.replace(':', '_').replace('.', '_');
        OblatixLog.onCreate(application, application.getPackageName(),
                OblatixLog.optionsBuilder().dbNamePrefix(prefix).build());
    }

    /**
     * The process's file log under files/xlog, named after the process.
     */
    public static void initMarsXlog(Application application, String processName) {
        File logDir = new File(application.getFilesDir(), "xlog");
        File cacheDir = new File(application.getCacheDir(), "xlog");
        String name = TextUtils.isEmpty(processName) ? "main"
                : processName.substring(processName.lastIndexOf(':') + 1).replace('.', '_');
        // Mode 0: the asynchronous appender; logs are kept 7 days.
        Xlog.appenderOpen(Config.LOGGING ? Xlog.LEVEL_DEBUG : Xlog.LEVEL_INFO, 0,
                cacheDir.getAbsolutePath(), logDir.getAbsolutePath(), name, 7);
        // the local log and the debug kit's tools (EzLocalLog, DevOps) of the process
        EzLocalLogWrapper.init(application, Config.LOGGING);
    }

    public static void initBaiduMapSdk(Context context) {
        try {
            SDKInitializer.initialize(context.getApplicationContext());
        } catch (Exception e) {
            LogUtil.e(TAG, "map sdk init fail: " + e.getMessage());
        }
    }

    public void setNetworkAvailable(boolean available) {
        mNetworkAvailable = available;
        if (!available) {
            mNetIP = null;
        }
    }

    public String getWifiSsid() {
        return mWifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        mWifiSsid = wifiSsid;
    }

    public String getWifiMacAddress() {
        return mWifiMacAddress;
    }

    public void setWifiMacAddress(String wifiMacAddress) {
        mWifiMacAddress = wifiMacAddress;
    }

    /**
     * After a change of network: the IP, the operator's stream servers and the NAT type are
     * found again.
     */
    public void refreshNetInfo() throws VideoGoNetSDKException {
        mNetIP = null;
        getNetIP();
        clearAllStreamServer();
        if (mNetworkAvailable) {
            getAllStreamServer();
        }
    }

    /**
     * The phone's IPv4 address on its active interface, "" when there is none.
     */
    public String getNetIP() {
        if (mNetIP == null) {
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!ni.isUp() || ni.isLoopback()) {
                        continue;
                    }
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                            mNetIP = address.getHostAddress();
                            return mNetIP;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getNetIP: " + e.getMessage());
            }
            return "";
        }
        return mNetIP;
    }

    /**
     * The operator the stream servers were chosen for (0: not known).
     */
    public int getISPType() {
        return mIspType;
    }

    /**
     * With checkNet, 0 (not known) while there is no network.
     */
    public int getISPType(boolean checkNet) {
        if (checkNet && !mNetworkAvailable) {
            return 0;
        }
        return mIspType;
    }

    /**
     * The operator line to play over; defaultType while the operator is not known.
     */
    public int getPlayISPType(int defaultType) {
        return mIspType > 0 ? mIspType : defaultType;
    }

    /**
     * NAT type of the phone's network for P2P (0: not known).
     */
    public int getNetType() {
        return mNatType;
    }

    /**
     * True once for each NAT type that has not been reported yet.
     */
    public boolean isP2pNatTypeChanged() {
        if (mReportedNatType != mNatType) {
            mReportedNatType = mNatType;
            return true;
        }
        return false;
    }

    /**
     * The mobile network type (TelephonyManager.NETWORK_TYPE_*; below 12 for 2G/3G), NET_MODE_WIFI
     * on Wi-Fi or Ethernet, 0 without network.
     */
    @SuppressWarnings("deprecation")
    public int getNetMode() {
        if (mContext == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NET_MODE_WIFI;
        }
        return info.getSubtype();
    }

    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 0: earpiece/normal, 1: loudspeaker (headset unplugged), 2: Bluetooth headset.
     */
    public void setSpeakerMode(int speakerMode) {
        mSpeakerMode = speakerMode;
    }

    public int getSpeakerMode() {
        return mSpeakerMode;
    }

    public void setHeadSetOn(boolean headSetOn) {
        mHeadSetOn = headSetOn;
    }

    public void setSurfacePlaying(Object surface, boolean playing) {
        if (surface == null) {
            return;
        }
        if (playing) {
            mPlayingSurfaces.put(surface, Boolean.TRUE);
        } else {
            mPlayingSurfaces.remove(surface);
        }
    }

    /**
     * Asks the server for the stream servers of the operator once, until cleared.
     */
    public synchronized void getAllStreamServer() throws VideoGoNetSDKException {
        if (mStreamServerData == null) {
            mStreamServerData = VideoGoNetSDK.getInstance().getStreamServer(mIspType);
        }
    }

    public synchronized void clearAllStreamServer() {
        mStreamServerData = null;
    }

    /**
     * The server of the type (1: stream server s1, 2: cloud server s2) for the operator, null
     * when it is not known.
     */
    public synchronized ServerInfo getCloudServer(int type) {
        if (mStreamServerData == null) {
            return null;
        }
        StreamServer server = type == 1 ? mStreamServerData.s1 : mStreamServerData.s2;
        if (server == null || server.ispInfos == null || server.ispInfos.isEmpty()) {
            return null;
        }
        IspInfo chosen = server.ispInfos.get(0);
        for (IspInfo ispInfo : server.ispInfos) {
            if (ispInfo.getIspcode() == mIspType) {
                chosen = ispInfo;
                break;
            }
        }
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.serverIP = chosen.getExternalIp();
        serverInfo.serverPort = server.externalCmdPort;
        return serverInfo;
    }
}
