/*
 * Builds the parameters a stream client needs before playing one device channel, and translates
 * numeric play, command and network codes. The central path is getStreamInitParam. It reads the
 * cached device record, the session, and the gray and system configuration, then fills the inhibit
 * flags, addresses, talk and TTS, STUN, VTM, encryption keys and P2P servers into an InitParam.
 * Along the way it calls getInternetType, getP2PVersion, getP2PServerInfo, getYiBingProxyType and
 * refreshVTMInfo. The remaining helpers clamp a rectangle inside a container and trim a recording
 * header.
 */
package com.videogo.util;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ez.stream.EZP2PServerInfo;
import com.ez.stream.InitParam;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.camera.CameraInfoEx;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.datasource.PlayerDeviceRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.P2PInfoRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.AppManager;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;
import com.videogo.model.v3.device.DeviceSupport;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.P2PServerInfo;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.player.StreamClientManager;
import com.videogo.realplay.PreRealPlayHelper;
import com.videogo.restful.VideoGoNetSDK;

import java.util.List;

import org.json.JSONObject;

public class PlayUtils {

    public static final String TAG = "PlayUtils";

    /**
     * Maps connection type codes 1 to 9 to a Chinese display label. Any other value keeps the
     * fallback label assigned first, so the result is never null.
     */
    public static String getRealPlayType(int type) {
        String typeStr = "未知";
        switch (type) {
            case 1:
                typeStr = "内网直连";
                break;
            case 2:
                typeStr = "普通P2P";
                break;
            case 3:
                typeStr = "RTSP转发";
                break;
            case 4:
                typeStr = "外网直连";
                break;
            case 5:
                typeStr = "私有流媒体";
                break;
            case 6:
                typeStr = "预打洞P2P";
                break;
            case 7:
                typeStr = "反向直连";
                break;
            case 8:
                typeStr = "NET内网直连";
                break;
            case 9:
                typeStr = "NET外网直连";
                break;
            default:
                break;
        }
        return typeStr;
    }

    /**
     * Translates a play-type code into the numbering that getRealPlayType labels; for example, 2
     * becomes 1 and 6 becomes 7. Unlisted inputs such as 4 or 5 yield 0, which getRealPlayType
     * reports with its fallback label.
     */
    public static int covertRealPlayType(int realplayType) {
        int type = 0;
        switch (realplayType) {
            case 0:
                type = 5;
                break;
            case 1:
                type = 6;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 4;
                break;
            case 6:
                type = 7;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Classifies the current network for InitParam.iInternetType. Connection type 3 gives 1 and -1
     * gives 0. Every other connection type is refined by the carrier code from AppManager: 0, 1
     * and 2 become 5, 4 and 3, and anything else becomes 2.
     */
    public static int getInternetType() {
        int type;
        switch (NetworkUtil.getConnectionType(LocalInfo.getInstance().getContext())) {
            case 3:
                type = 1;
                break;
            case -1:
                type = 0;
                break;
            default:
                switch (AppManager.getInstance().getISPType(true)) {
                    case 0:
                        type = 5;
                        break;
                    case 1:
                        type = 4;
                        break;
                    case 2:
                        type = 3;
                        break;
                    default:
                        // 未获取到运营商信息，其他网络
                        type = 2;
                        break;
                }

                break;
        }
        return type;
    }

    public static String getFontPath() {
        return "";
    }

    /**
     * Maps a control command index to the numeric LAN command. It covers the same indices as
     * getCasCommand except 12, and unmapped indices return -1 so callers can detect them.
     */
    public static int getLanCommand(int command) {
        switch (command) {
            case 0:
                return 21;
            case 1:
                return 22;
            case 2:
                return 23;
            case 3:
                return 24;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 39;
            case 10:
                return 0;
            case 11:
                return 1;
            case 5:
                return 11;
            case 6:
                return 12;
            default:
                return -1;
        }
    }

    /**
     * Maps the same command index to its text command name; 12 is understood only here. Unknown
     * indices give an empty string rather than null.
     */
    public static String getCasCommand(int command) {
        switch (command) {
            case 12:
                return "CENTER";
            case 0:
                return "UP";
            case 1:
                return "DOWN";
            case 2:
                return "LEFT";
            case 3:
                return "RIGHT";
            case 7:
                return "SET_PRESET";
            case 8:
                return "CLE_PRESET";
            case 9:
                return "GOTO_PRESET";
            case 10:
                return "START";
            case 11:
                return "STOP";
            case 5:
                return "ZOOMIN";
            case 6:
                return "ZOOMOUT";
            default:
                return "";
        }
    }

    /**
     * Returns 3 when the device capability marks V3 or V3Sec support, and 2 otherwise, including
     * for a null device. getStreamInitParam may later drop a 3 back to 2 when server data is
     * unavailable.
     */
    public static int getP2PVersion(DeviceInfo deviceInfo) {
        int p2pVersion = 2;
        if (deviceInfo != null && deviceInfo.getEzDeviceCapability() != null
                && (deviceInfo.getDeviceCapability().getV3() == 1 || deviceInfo.getDeviceCapability().getV3Sec() == 1)) {
            p2pVersion = 3;
        }
        return p2pVersion;
    }

    /**
     * Copies the IP and port of each configured P2P server into the stream library's struct,
     * keeping list order. A list that CollectionUtil reports as empty returns null, which
     * getStreamInitParam treats as a reason to fall back to version 2 and refetch.
     */
    public static EZP2PServerInfo[] getP2PServerInfo(List<P2PServerInfo> p2PConfigInfo) {
        if (CollectionUtil.isEmpty(p2PConfigInfo)) {
            LogUtil.d(TAG, "getP2PServerInfo empty");
            return null;
        }
        EZP2PServerInfo[] p2pServerInfos = new EZP2PServerInfo[p2PConfigInfo.size()];
        for (int i = 0; i < p2PConfigInfo.size(); i++) {
            P2PServerInfo pi = p2PConfigInfo.get(i);
            EZP2PServerInfo ps = new EZP2PServerInfo();
            ps.szP2PServerIp = pi.getIp();
            ps.iP2PServerPort = pi.getPort();
            p2pServerInfos[i] = ps;
        }
        return p2pServerInfos;
    }

    /**
     * Builds the stream-client parameters for one channel and play type. It returns null when an
     * input is null, the user is logged out, no session exists, or the device is not cached
     * locally. The type argument selects the branch: 0 for the pre-P2P real-play rules, 2 and 3
     * for the playback capability check, 3 also for the ticket, and 6 for the talk QoS address.
     */
    @SuppressLint("WrongConstant")
    public static InitParam getStreamInitParam(DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo, int type, int streamTimeout) {
        if (deviceInfo == null || cameraInfo == null) {
            return null;
        }
        LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + " getInitParam start");
        if (LocalInfo.getInstance().isLogout()) {
            return null;
        }
        LogUtil.debugLog(TAG, "device info load from database");
        // Only the locally cached record is consulted. When it is absent, a remote fetch starts
        // with no listener and this call returns null, so a later call can succeed once the cache
        // is filled.
        DeviceInfo localDeviceInfo = DeviceRepository.getDevice(deviceInfo.getDeviceID(), DeviceDataSource.ALL_FILTER).local();
        if (localDeviceInfo == null) {
            LogUtil.debugLog(TAG, "device info in database");
            DeviceRepository.getDevice(deviceInfo.getDeviceID(), DeviceDataSource.ALL_FILTER).asyncRemote(null);
            return null;
        }
        AppManager appManager = AppManager.getInstance();
        StreamClientManager streamClientManager = StreamClientManager.getInstance();

        // An empty session ID ends the build with null, since szClientSession is filled from it
        // below.
        String session = VideoGoNetSDK.getInstance().getSessionID();
        if (TextUtils.isEmpty(session)) {
            return null;
        }

        try {
            // Loads these gray switches up front so the later getBooleanConfig calls on
            // YIBING_PROXY, VTDU_CACHE and the others are backed by a fetch. A failure is only
            // printed and the build continues.
            GrayConfigRepository.getGrayConfig(
                    GrayConfigType.YIBING_PROXY,
                    GrayConfigType.REVERSE_DIRECT,
                    GrayConfigType.YIBING_FOR_UNENCRYPTED,
                    GrayConfigType.NEW_YIBING_FOR_UNENCRYPTED,
                    GrayConfigType.VTDU_CACHE,
                    GrayConfigType.ANT_ARMY_BUSINESS_PROXY
            ).get();
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }

        // Asks the token helper to set the token when the current one has expired, before any
        // parameters are filled.
        if (PlayerTokenHelper.getInstance().isStreamClientTokenExpired()) {
            LogUtil.debugLog(TAG, "Token has expired,will refresh");
            PlayerTokenHelper.getInstance().setToken(false);
        }

        // 填充结构体InitParam
        InitParam initParam = new InitParam();

        // 流状态
        if (!cameraInfo.isForceStreamTypeVtdu() &&
                !deviceInfo.isExperience() &&
                !(localDeviceInfo.getSupports().getSupportBatteryManage() == 1 && localDeviceInfo.getSupports().getSupportBatteryDeviceP2p() != 1)) {
            // Reached only when the stream is not forced to VTDU, the device is not an experience
            // device, and it is not a battery-managed device lacking battery P2P support;
            // otherwise the else branch sets 15. iStreamInhibit is a bit mask, and bits 4 and 8
            // are the ones set in these cases.
            switch (type) {
                case 0:
                    PreRealPlayHelper preRealPlayHelper = PreRealPlayHelper.getInstance();
                    // The pre-P2P decision is also recorded per device in PreRealPlayHelper, so
                    // its disabled flag matches whether bit 4 is chosen here.
                    if (deviceInfo.checkPreP2PRealPlay(cameraInfo)) {
                        initParam.iStreamInhibit = 0;
                        preRealPlayHelper.setDisablePreP2PRealPlay(deviceInfo.getDeviceID(), false);
                    } else {
                        LogUtil.debugLog(
                                TAG, deviceInfo.getDeviceID() + "/" + cameraInfo.getChannelNo() + " getStreamInitParam EZ_STREAM_DISABLE_P2P");
                        initParam.iStreamInhibit = 4;
                        preRealPlayHelper.setDisablePreP2PRealPlay(deviceInfo.getDeviceID(), true);
                    }
                    // Reverse direct needs device support through either flag, plus connection
                    // type 3. The server is started only if not already running. Otherwise bit 8
                    // is OR-ed into the mask; for example, 4 becomes 12.
                    if ((deviceInfo.getSupportReverseDirect() == 1 || localDeviceInfo.getDeviceCapability().getNewDirectReverse() == 1)
                            && NetworkUtil.getConnectionType(LocalInfo.getInstance().getContext()) == 3) {
                        if (!streamClientManager.isReverseDirectStarted()) {
                            streamClientManager.startServerOfReverseDirect();
                        }
                    } else {
                        initParam.iStreamInhibit = initParam.iStreamInhibit | 8;
                        LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + " getStreamInitParam EZ_STREAM_DISABLE_DIRECT_REVERSE");
                    }
                    break;

                case 2:
                case 3:
                    // Playback keeps inhibit 0 only when the device has V3 playback capability;
                    // otherwise bit 4 is set.
                    if (localDeviceInfo.getDeviceCapability().getV3Playback() != 1) {
                        initParam.iStreamInhibit = 4;
                    }
                    break;

                case 6:
                    initParam.iStreamInhibit = 4;
                    break;

                default:
                    initParam.iStreamInhibit = 0;
                    break;
            }
        } else {
            // 15 sets all four inhibit bits (1, 2, 4 and 8) at once.
            initParam.iStreamInhibit = 15;
            LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + " getStreamInitParam isForceStreamTypeVtdu");
        }
        initParam.iP2PSPS = deviceInfo.getPrePlaySpsType();
        // streamTimeout is given in seconds and stored in milliseconds; for example, 20 becomes
        // 20000.
        initParam.iStreamTimeOut = streamTimeout * 1000;

        initParam.szHardwareCode = LocalInfo.getInstance().getHardwareCode();

        // 流信息
        initParam.iStreamSource = type;
        initParam.szDevIP = deviceInfo.getDeviceIP();
        initParam.szDevLocalIP = deviceInfo.getLocalDeviceIp();
        initParam.iDevCmdPort = deviceInfo.getCmdPort();
        initParam.iDevCmdLocalPort = deviceInfo.getLocalCmdPort();
        initParam.iDevStreamPort = deviceInfo.getStreamPort();
        initParam.iDevStreamLocalPort = deviceInfo.getLocalStreamPort();
        // Only type 0 uses the camera's chosen stream type; every other type requests stream type
        // 1.
        initParam.iStreamType = type == 0 ? cameraInfo.getStreamType() : 1;
        initParam.iChannelNumber = cameraInfo.getChannelNo();

        initParam.szDevSerial = deviceInfo.getDeviceID();
        initParam.szChnlSerial = cameraInfo.getDeviceID();
        initParam.iVoiceChannelNumber = 0;
        initParam.szClientSession = session;
        initParam.szPermanetkey = deviceInfo.getEncryptPwd() == null ? "12345" : deviceInfo.getEncryptPwd();
        initParam.szCasServerIP = deviceInfo.getCasIp();
        initParam.iCasServerPort = deviceInfo.getCasPort();
        // Only type 3 carries the camera's ticket token.
        if (type == 3) {
            initParam.szTicketToken = cameraInfo.getTicket();
        }

        initParam.szLid = OblatixLog.getLifecycleId();
        initParam.iShared = deviceInfo.isShared() ? 1 : 0;
        // Net modes below 12 request the small stream.
        initParam.iSmallStream = AppManager.getInstance().getNetMode() < 12 ? 1 : 0;
        SystemConfigInfo systemConfigInfo = null;
        try {
            // System config supplies the TTS, STUN and check interval values below. If loading
            // fails it stays null, and the fallbacks further down are used.
            systemConfigInfo = SystemConfigRepository.getSystemConfig().get();
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }


        // For type 6 with QoS talk version 1, the talk address comes from the DUAL_VIDEO object in
        // the cached camera resource JSON. externalIp is used when it is a valid IP; otherwise the
        // domain is resolved. Both fields are set only when the domain is non-empty and the port
        // is non-zero. Any exception, such as a missing resource or bad JSON, leaves them unset.
        if (type == 6) {
            DeviceSupport supports = localDeviceInfo.getSupports();
            try {
                initParam.iQosTalkVersion = supports.getSupportQosTalkVersion();
                if (initParam.iQosTalkVersion == 1) {
                    CameraResourceInfo resourceInfo = DeviceRepository.getCameraResources(cameraInfo.getDeviceID(), cameraInfo.getChannelNo()).local();
                    String extInfoJson = resourceInfo.getExtInfoJson();
                    JSONObject obj = new JSONObject(extInfoJson).optJSONObject("DUAL_VIDEO");
                    if (obj != null) {
                        String domain = obj.optString("domain");
                        String externalIp = obj.optString("externalIp");
                        if (TextUtils.isEmpty(externalIp) || !CommonUtils.isIp(externalIp)) {
                            externalIp = ConnectionDetector.getInetAddress(domain, true);
                        }
                        int port = obj.optInt("port");

                        if (!TextUtils.isEmpty(domain) && port != 0) {
                            initParam.szQosTaklIP = externalIp;
                            initParam.iQosTakPort = port;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initParam.support_new_talk = deviceInfo.getSupportNewTalk() == 1;

        DeviceTtsInfo deviceTtsInfo = localDeviceInfo.getDeviceTtsInfo();
        // New-talk devices take the new TTS address from system config. Others prefer the device's
        // own TTS domain and port, and fall back to the system config pair when that domain is
        // empty or absent.
        if (initParam.support_new_talk) {
            if (systemConfigInfo != null) {
                initParam.szTtsIP = systemConfigInfo.getNewTTSAddr();
                initParam.iTtsPort = systemConfigInfo.getNewTTSPort();
            }
        } else {
            final String domain = deviceTtsInfo != null ? deviceTtsInfo.getDomain() : "";
            final int port = deviceTtsInfo != null ? deviceTtsInfo.getPort() : 0;
            if (!TextUtils.isEmpty(domain)) {
                initParam.szTtsIP = domain;
                initParam.iTtsPort = port;
            } else if (systemConfigInfo != null) {
                initParam.szTtsIP = systemConfigInfo.getTtsAddr();
                initParam.iTtsPort = systemConfigInfo.getTtsPort();
            }
        }

        // Without system config, the P2P check interval defaults to 180. An empty STUN address
        // from either path is replaced by a fixed address and port.
        if (systemConfigInfo != null) {
            initParam.szStunIP = systemConfigInfo.getStun1Addr();
            initParam.iStunPort = systemConfigInfo.getStun1Port();
            initParam.iCheckInterval = systemConfigInfo.getP2pCheckInterval();
        } else {
            initParam.iCheckInterval = 180;
        }
        if (TextUtils.isEmpty(initParam.szStunIP)) {
            initParam.szStunIP = "203.0.113.149";
            initParam.iStunPort = 6002;
        }
        initParam.iClnType = 3;
        // VTM info is refreshed before being read, so the IP and port copied next reflect any
        // synchronous refresh of stale data.
        refreshVTMInfo(deviceInfo, cameraInfo);
        initParam.iVtmPort = cameraInfo.getVtmPort();
        initParam.szVtmIP = cameraInfo.getVtmIp();
        Boolean key = null;
        // Link encryption V2 is enabled for types 2 and 3, or for type 0, when the feature model's
        // constant is true, falling back to the device's own const feature. Other types leave
        // iLinkEncryptV2 untouched.
        if (type == 2 || type == 3) {
            if (localDeviceInfo.getFeatureModel() != null) {
                key = localDeviceInfo.getFeatureModel().getBooleanConstValue("new_playback_ecdh_crypt");
            }
            if (key != null && key) {
                initParam.iLinkEncryptV2 = 1;
            } else if (localDeviceInfo.getConstFeature("new_playback_ecdh_crypt") != null
                    && localDeviceInfo.getConstFeature("new_playback_ecdh_crypt")) {
                initParam.iLinkEncryptV2 = 1;
            }
        } else if (type == 0) {
            if (localDeviceInfo.getFeatureModel() != null) {
                key = localDeviceInfo.getFeatureModel().getBooleanConstValue("new_realback_ecdh_crypt");
            }
            if (key != null && key) {
                initParam.iLinkEncryptV2 = 1;
            } else if (localDeviceInfo.getConstFeature("new_realback_ecdh_crypt") != null
                    && localDeviceInfo.getConstFeature("new_realback_ecdh_crypt")) {
                initParam.iLinkEncryptV2 = 1;
            }
        }
        // When enabled, the camera's VTDU public key is copied into the fixed buffer and truncated
        // to at most 91 bytes; for example, a 120-byte key copies 91.
        if (initParam.iLinkEncryptV2 == 1) {
            System.arraycopy(cameraInfo.getPublicKeyInfo().getDecodeKey(), 0, initParam.vtduServerPublicKey, 0,
                    cameraInfo.getPublicKeyInfo().getDecodeKey().length <= 91 ? cameraInfo.getPublicKeyInfo().getDecodeKey().length : 91);
            initParam.vtduServerKeyVersion = cameraInfo.getPublicKeyInfo().getVersion();
        }
        // The IPv6 flag follows the form of the VTM address just read.
        initParam.iIPV6 = IPAddressUtil.isIPv6LiteralAddress(initParam.szVtmIP) ? 1 : 0;
        initParam.szExtensionParas = cameraInfo.getStreamBizUrl();
        initParam.iNeedProxy = getYiBingProxyType(deviceInfo, localDeviceInfo, cameraInfo);
        initParam.iSupportNAT34 = deviceInfo.getSupportNatPass();
        initParam.iChannelCount = deviceInfo.getSupportChannelNum();


        initParam.iInternetType = getInternetType();
        initParam.iP2PVersion = getP2PVersion(localDeviceInfo);
        initParam.szUserID = GlobalVariable.USER_ID.get();
        streamClientManager.setP2PNatType(1, appManager.getWifiMacAddress(), appManager.getNetType());
        // Starts with a one-slot, unfilled server list. It is replaced only when V3 P2P server
        // info is available below.
        initParam.p2pServerList = new EZP2PServerInfo[1];

        initParam.iDevSupportAsyn = localDeviceInfo.getSupports().getSupportSignalAsyn();
        initParam.iSupportPlayBackEndFlag = localDeviceInfo.getDeviceCapability().getDirectPlaybackEndFlag();

        DeviceSecretKeyInfo keyInfo = localDeviceInfo.getDeviceSecretKeyInfo();
        LogUtil.debugLog(TAG, "device info v3sec" + localDeviceInfo.getDeviceCapability().getV3Sec());
        // The P2P link key is set only for V3Sec devices that have key info. The version must
        // parse as an integer, and at most 32 key bytes are copied; a parse failure is printed and
        // leaves both fields unset.
        if (keyInfo != null && localDeviceInfo.getDeviceCapability().getV3Sec() == 1) {
            try {
                LogUtil.debugLog(TAG, "device info p2p secret key info" + keyInfo.getVersion());

                initParam.usP2PKeyVer = Integer.valueOf(keyInfo.getVersion());
                byte[] bk_key = keyInfo.getSecretKey().getBytes();
                System.arraycopy(bk_key, 0, initParam.szP2PLinkKey, 0, Math.min(bk_key.length, 32));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A version above 2 is kept only if the stream manager accepts the P2P config and the
        // device has server entries. Each failure downgrades to 2 and starts an asynchronous
        // refetch of the missing data, so a later call can use version 3.
        if (initParam.iP2PVersion > 2) {
            boolean result = streamClientManager.setP2PConfigInfo();
            if (!result) {
                initParam.iP2PVersion = 2;
                SystemConfigRepository.getP2PConfigInfo().asyncRemote(null);
            } else {
                EZP2PServerInfo[] p2PServerInfo = getP2PServerInfo(localDeviceInfo.getP2PServerInfo());
                if (p2PServerInfo == null) {
                    initParam.iP2PVersion = 2;
                    P2PInfoRepository.getP2PInfo(deviceInfo.getDeviceID()).asyncRemote(null);
                } else {
                    initParam.p2pServerList = p2PServerInfo;
                }
            }
        }

        // With the VTDU cache switch on, a stored value of the form host:port fills the cached
        // VTDU fields; for example, "host:554" gives "host" and port 554. Malformed values throw
        // and are only printed.
        if (GrayConfigType.VTDU_CACHE.getBooleanConfig()) {
            try {
                String vtdu = DevPwdUtil.getVtdu(deviceInfo.getDeviceID());
                if (!TextUtils.isEmpty(vtdu)) {
                    String[] ts = vtdu.split(":");
                    initParam.szVtduIpCache = ts[0];
                    initParam.iVtduPortCache = Integer.valueOf(ts[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //debug模式下,优先使用DEBUG_DEVICE_PLAY_MODE的配置
        if (com.videogo.constant.Config.LOGGING) {
            // In logging builds, a per-serial debug mode overrides the computed values. Bit 16
            // clears iNeedProxy and the low four bits replace iStreamInhibit, so mode 20 sets
            // proxy to 0 and inhibit to 4.
            Integer mode = GlobalVariable.DEBUG_DEVICE_PLAY_MODE.get().get(localDeviceInfo.getDeviceSerial());
            if (mode != null && mode.intValue() != 0) {
                int iNeedProxy = mode & 16;
                if (iNeedProxy == 16) {
                    initParam.iNeedProxy = 0;
                }
                initParam.iStreamInhibit = mode & 15;
            }
        }
        LogUtil.debugLog(TAG, deviceInfo.getDeviceID() + " getInitParam complete");
        return initParam;
    }

    /**
     * Decides the proxy mode. It returns 0 for null inputs, a forced-VTDU camera,
     * getSupportForbitAntArmy 1, a battery-managed device, or when YIBING_PROXY is off. Otherwise
     * it returns 1 for encrypted devices or when YIBING_FOR_UNENCRYPTED is on, then 2 when
     * ANT_ARMY_BUSINESS_PROXY is on, else 0.
     */
    public static int getYiBingProxyType(DeviceInfoEx deviceInfo, DeviceInfo localDeviceInfo, CameraInfoEx cameraInfo) {
        int result = 0;
        if (deviceInfo == null || cameraInfo == null || localDeviceInfo == null) {
            return result;
        }
        if (cameraInfo.isForceStreamTypeVtdu()) {
            return result;
        }
        if (deviceInfo.getSupportForbitAntArmy() == 1 || localDeviceInfo.getSupports().getSupportBatteryManage() == 1) {
            return 0;
        }

        if (!GrayConfigType.YIBING_PROXY.getBooleanConfig()) {
            return result;
        }


        if (deviceInfo.getIsEncrypt() == 1) {
            result = 1;
        } else if (GrayConfigType.YIBING_FOR_UNENCRYPTED.getBooleanConfig()) {
            result = 1;
        } else if (GrayConfigType.ANT_ARMY_BUSINESS_PROXY.getBooleanConfig()) {
            result = 2;
        }


        return result;
    }

    /**
     * For media type 5 with a header of at least 14 bytes, the header is returned unchanged when
     * bytes 12 and 13 hold one of three listed pairs. Otherwise it returns a same-length copy that
     * keeps only the first 12 bytes, with the rest zero. Any other input is returned as is.
     */
    public static byte[] getHeaderForRecording(int mediatype, byte[] ptrycHeadBuf) {
        if (mediatype == 5 &&
                ptrycHeadBuf != null && ptrycHeadBuf.length >= 14) {
            if ((ptrycHeadBuf[13] == 0x71 && ptrycHeadBuf[12] == 0x10)
                    || (ptrycHeadBuf[13] == 0x71 && ptrycHeadBuf[12] == 0x11)
                    || (ptrycHeadBuf[13] == 0x20 && ptrycHeadBuf[12] == 0x1)) {
                return ptrycHeadBuf;
            }
            final byte[] header = new byte[ptrycHeadBuf.length];
            for (int i = 0; i < 12 && i < ptrycHeadBuf.length; i++) {
                header[i] = ptrycHeadBuf[i];
            }
            return header;
        }
        return ptrycHeadBuf;
    }

    /**
     * Moves rect in place so it lies inside container while keeping its size. If it is wider or
     * taller than the container, it becomes the container instead.
     */
    public static void judgeRect(Rect container, Rect rect) {
        int ww = container.right - container.left;
        int wh = container.bottom - container.top;

        int rw = rect.right - rect.left;
        int rh = rect.bottom - rect.top;

        if (rw > ww || rh > wh){
            rect.left = container.left;
            rect.right = container.right;
            rect.top = container.top;
            rect.bottom = container.bottom;
            return ;//超边界直接置为全屏
        }

        if (rect.left < container.left){
            rect.left = container.left;
        }
        // Right and bottom are recomputed from the possibly moved left and top, so width and
        // height are preserved.
        rect.right = rect.left + rw;
        if (rect.top < container.top){
            rect.top = container.top;
        }
        rect.bottom = rect.top + rh;

        // Example: with container 0..100 and rect 90..130 (width 40), left stays 90 and right
        // becomes 130. Since 130 exceeds 100, right becomes 100 and left 60.
        if (rect.right > container.right){
            rect.right = container.right;
            rect.left = rect.right - rw;
        }

        if (rect.bottom > container.bottom){
            rect.bottom = container.bottom;
            rect.top = rect.bottom - rh;
        }
    }

    /**
     * Acts only on non-experience devices whose camera is marked as backup VTM. Info older than 30
     * minutes is fetched remotely and waited for. Info between 10 and 30 minutes old is refreshed
     * through an asynchronous listener. Newer info is left alone. A null result keeps the existing
     * info, and a remote failure is only printed.
     */
    public static void refreshVTMInfo(final DeviceInfoEx deviceInfo, final CameraInfoEx cameraInfo) {
        if (deviceInfo != null && deviceInfo.isExperience()) {
            return;//体验设备不刷新vtm信息
        }
        if (cameraInfo != null && cameraInfo.getIsBackupVtm() == 1) {
            if (System.currentTimeMillis() - cameraInfo.getVtmRefreshTime() > 1800000L) {
                //vtm超时，实时获取
                try {
                    VTMInfo vtmInfo = PlayerDeviceRepository.getVTMInfo(
                            cameraInfo.getDeviceID(), cameraInfo.getChannelNo()
                    ).remote();
                    if (vtmInfo != null) {
                        cameraInfo.setVTMInfo(vtmInfo);
                    }
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
            } else if (System.currentTimeMillis() - cameraInfo.getVtmRefreshTime()
                    > 600000L) {
                //vtm接近超时，异步刷新
                PlayerDeviceRepository.getVTMInfo(
                        cameraInfo.getDeviceID(), cameraInfo.getChannelNo()
                ).asyncRemote(new AsyncListener<VTMInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(VTMInfo vtmInfo, From from) {
                        if (vtmInfo != null) {
                            cameraInfo.setVTMInfo(vtmInfo);
                        }
                    }
                });
            }
        }
    }
}
