package com.videogo.device;

import com.neutral.netsdk.HCNetSDK;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.camera.CameraInfoEx;
import com.videogo.exception.HCNetSDKException;
import com.videogo.util.GenerateFilePath;
import android.graphics.drawable.Drawable;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceCapability;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceSupport;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player-side view of a device: wraps the stored {@link DeviceInfo} and keeps, per device serial, the
 * state the player needs while the app runs (passwords entered by the user, login id, pre-play state).
 */
public class DeviceInfoEx implements Comparable<DeviceInfoEx>, com.videogo.device.DeviceInfo {

    private static final Map<String, DeviceInfoEx> CACHE = new HashMap<>();

    private DeviceInfo deviceInfo;
    private String password;
    private String cloudSafeModePasswd;
    private String imagePwd;
    private boolean decryptPassword = true;
    private int loginID = -1;
    private LanDeviceInfo landevice;
    private DeviceAbility deviceAbility;
    private int upgradeMode;
    private int upgradeStatus;
    private int upgradeProgress;
    private int upgradeErrorCode;
    private int needUpgrade;
    private boolean loginLocalIp;
    private boolean lastLoginStatus;
    private int realPlayType;
    private boolean preRealPlayed;
    private boolean p2pPreConnected;
    private int prePlaySpsType;
    private int preP2PDisConnectedCount;
    private int sort = Integer.MAX_VALUE;
    private long alarmTime;
    private byte startChan = 1;
    private byte startDChan;
    /** The players (live or playback) that play over the current LAN login. */
    private final List<Object> loginPlayers = new ArrayList<>();

    /** From this many broken P2P pre-connections on, P2P is no longer tried for the device. */
    static final int MAX_PRE_P2P_DISCONNECTED = 10;

    /** A device that is not in the account (found on the LAN, or an upgrade entry): its own empty info. */
    public DeviceInfoEx() {
        this(new DeviceInfo());
    }

    private DeviceInfoEx(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /** The view of this device, one per serial; the wrapped info is replaced by the latest one passed. */
    public static synchronized DeviceInfoEx getInstance(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        DeviceInfoEx ex = CACHE.get(deviceInfo.getDeviceSerial());
        if (ex == null) {
            ex = new DeviceInfoEx(deviceInfo);
            CACHE.put(deviceInfo.getDeviceSerial(), ex);
        } else {
            ex.deviceInfo = deviceInfo;
        }
        return ex;
    }

    public static synchronized void clearCache() {
        CACHE.clear();
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceID() {
        return deviceInfo.getDeviceSerial();
    }

    public void setDeviceID(String deviceID) {
        deviceInfo.setDeviceSerial(deviceID);
    }

    public String getDeviceName() {
        return deviceInfo.getName();
    }

    public void setDeviceName(String deviceName) {
        deviceInfo.setName(deviceName);
    }

    public String getModel() {
        return deviceInfo.getDeviceType();
    }

    public void setModel(String model) {
        deviceInfo.setDeviceType(model);
    }

    public void setDeviceStatus(int status) {
        deviceInfo.setStatus(status);
    }

    public LanDeviceInfo getLandevice() {
        return landevice;
    }

    public void setLandevice(LanDeviceInfo landevice) {
        this.landevice = landevice;
    }

    public DeviceAbility getDeviceAbility() {
        return deviceAbility;
    }

    public void setDeviceAbility(DeviceAbility deviceAbility) {
        this.deviceAbility = deviceAbility;
    }

    public int getUpgradeMode() {
        return upgradeMode;
    }

    public void setUpgradeMode(int upgradeMode) {
        this.upgradeMode = upgradeMode;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public void setUpgradeProgress(int upgradeProgress) {
        this.upgradeProgress = upgradeProgress;
    }

    public int getUpgradeErrorCode() {
        return upgradeErrorCode;
    }

    public void setUpgradeErrorCode(int upgradeErrorCode) {
        this.upgradeErrorCode = upgradeErrorCode;
    }

    public void setNeedUpgrade(int needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    /** Mirrors a new defence state on the local model, where isDefenceOn reads it. */
    public void setDefence(int defence) {
        if (deviceInfo.getStatusInfo() != null) {
            deviceInfo.getStatusInfo().setGlobalStatus(defence);
        }
    }

    public int getIcrStatus() {
        DeviceStatusInfo statusInfo = deviceInfo.getStatusInfo();
        return statusInfo == null || statusInfo.getOptionals() == null ? 0 : statusInfo.getOptionals().getIcrStatus();
    }

    public boolean isIpcDevice() {
        return deviceInfo.getYsDeviceCategory() == YSDeviceCategory.IPC;
    }

    /** Prefix of the device model pictures. */
    public String getDevicePreUrl() {
        return deviceInfo.getDevicePicPrefix();
    }

    public boolean isShared() {
        return deviceInfo.isShare();
    }

    public int getSupportChannelNum() {
        return deviceInfo.getChannelNumber();
    }

    public List<CameraInfoEx> getCameraList() {
        List<CameraInfoEx> list = new ArrayList<>();
        if (deviceInfo.getCameraInfos() != null) {
            for (CameraInfo cameraInfo : deviceInfo.getCameraInfos()) {
                list.add(CameraInfoEx.getInstance(cameraInfo));
            }
        }
        return list;
    }

    /** Logs in to the device over the network SDK, first on its LAN address, then on its public one. */
    public synchronized int loginDevice() throws HCNetSDKException {
        return login(false);
    }

    private synchronized int login(boolean lanOnly) throws HCNetSDKException {
        if (loginID >= 0) {
            return loginID;
        }
        HCNetSDK netSDK = HCNetSDK.getInstance();
        NET_DVR_DEVICEINFO_V30 info = new NET_DVR_DEVICEINFO_V30();
        loginLocalIp = getLocalDeviceIp() != null;
        if (loginLocalIp) {
            loginID = netSDK.NET_DVR_Login_V30(getLocalDeviceIp(), getLocalCmdPort(), "admin", password, info);
        }
        if (loginID < 0 && !lanOnly && getDeviceIP() != null) {
            loginLocalIp = false;
            loginID = netSDK.NET_DVR_Login_V30(getDeviceIP(), getCmdPort(), "admin", password, info);
        }
        lastLoginStatus = loginID >= 0;
        if (loginID < 0) {
            throw new HCNetSDKException("loginDevice " + getDeviceID() + " failed", 330000 + netSDK.NET_DVR_GetLastError());
        }
        startChan = info.byStartChan == 0 ? 1 : info.byStartChan;
        startDChan = info.byStartDChan;
        return loginID;
    }

    /**
     * Logs in for a player that plays over the LAN SDK; the login is shared by all such players of
     * the device. lanOnly (the automatic LAN modes) tries the LAN address only.
     */
    public synchronized int loginPlayDevice(Object player, boolean lanOnly) throws HCNetSDKException {
        int id = login(lanOnly);
        if (!loginPlayers.contains(player)) {
            loginPlayers.add(player);
        }
        return id;
    }

    /** The player no longer plays over the login; the last one to leave logs out. */
    public synchronized void logoutPlayDevice(Object player) {
        loginPlayers.remove(player);
        if (loginPlayers.isEmpty()) {
            logoutDevice();
        }
    }

    /**
     * Checks in the background whether the device can be reached over the LAN SDK, so that the
     * next play knows (getLastLoginStatus); a login the check opened itself and nobody plays over
     * is closed again.
     */
    public synchronized void checkLoginDevice() {
        boolean wasLoggedIn = loginID >= 0;
        try {
            login(true);
        } catch (HCNetSDKException e) {
            return;
        }
        if (!wasLoggedIn && loginPlayers.isEmpty()) {
            logoutDevice();
        }
    }

    /**
     * The LAN SDK's channel number of a channel: IP channels (of a recorder) count from the
     * device's first IP channel, analog ones from its first analog channel.
     */
    public int getLanChannelNo(int channelNo, boolean isIPChan) {
        if (isIPChan && startDChan > 0) {
            return startDChan + channelNo - 1;
        }
        return startChan + channelNo - 1;
    }

    public synchronized void logoutDevice() {
        if (loginID >= 0) {
            HCNetSDK.getInstance().NET_DVR_Logout_V30(loginID);
            loginID = -1;
        }
    }

    public boolean isLoginLocalIp() {
        return loginLocalIp;
    }

    public boolean getLastLoginStatus() {
        return lastLoginStatus;
    }

    public String getLocalDeviceIp() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? null : connectionInfo.getLocalIp();
    }

    public int getLocalCmdPort() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? 0 : connectionInfo.getLocalCmdPort();
    }

    public int getLocalStreamPort() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? 0 : connectionInfo.getLocalStreamPort();
    }

    public String getDeviceIP() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? null : connectionInfo.getNatIp();
    }

    public int getCmdPort() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? 0 : connectionInfo.getNatCmdPort();
    }

    /** NAT type the device reported; -1 while unknown. */
    public int getNetType() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? -1 : connectionInfo.getNatType();
    }

    public int getStreamPort() {
        DeviceConnectionInfo connectionInfo = deviceInfo.getConnectionInfo();
        return connectionInfo == null ? 0 : connectionInfo.getNatStreamPort();
    }

    static synchronized List<DeviceInfoEx> getCachedList() {
        return new ArrayList<>(CACHE.values());
    }

    static synchronized DeviceInfoEx getCached(String deviceSerial) {
        return CACHE.get(deviceSerial);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The safe-mode password of cloud files; null while the user has not entered one. */
    public String getCloudSafeModePasswd(String checksum) {
        return cloudSafeModePasswd;
    }

    public void setCloudSafeModePasswd(String cloudSafeModePasswd) {
        this.cloudSafeModePasswd = cloudSafeModePasswd;
    }

    /** Local (SD card) files are encrypted with the device's own verify code unless the user set another. */
    public String getLocalSafeModePasswd() {
        return password;
    }

    public String getImagePwd() {
        return imagePwd;
    }

    public void setImagePwd(String imagePwd) {
        this.imagePwd = imagePwd;
    }

    public boolean isDecryptPassword() {
        return decryptPassword;
    }

    public void setDecryptPassword(boolean decryptPassword) {
        this.decryptPassword = decryptPassword;
    }

    public int getLoginID() {
        return loginID;
    }

    public void setLoginID(int loginID) {
        this.loginID = loginID;
    }

    public int getRealPlayType() {
        return realPlayType;
    }

    public void setRealPlayType(int realPlayType) {
        this.realPlayType = realPlayType;
    }

    public boolean isPreRealPlayed() {
        return preRealPlayed;
    }

    public void setPreRealPlayed(boolean preRealPlayed) {
        this.preRealPlayed = preRealPlayed;
    }

    public void setP2pPreConnected(boolean p2pPreConnected) {
        this.p2pPreConnected = p2pPreConnected;
    }

    public int getPrePlaySpsType() {
        return prePlaySpsType;
    }

    public void setPrePlaySpsType(int prePlaySpsType) {
        this.prePlaySpsType = prePlaySpsType;
    }

    public int getPreP2PDisConnectedCount() {
        return preP2PDisConnectedCount;
    }

    public void setPreP2PDisConnectedCount(int preP2PDisConnectedCount) {
        this.preP2PDisConnectedCount = preP2PDisConnectedCount;
    }

    public boolean getAutoClicked() {
        return deviceInfo.getAutoClicked();
    }

    public Boolean getBooleanFeature(String key) {
        return deviceInfo.getBooleanFeature(key);
    }

    /** The player view of the device's camera at channelNo; null when the device has no such channel. */
    public CameraInfoEx getCamera(int channelNo) {
        return CameraInfoEx.getInstance(deviceInfo.getCamera(channelNo));
    }

    public List<CameraInfo> getCameraInfos() {
        return deviceInfo.getCameraInfos();
    }

    public String getCasIp() {
        return deviceInfo.getCasIp();
    }

    public int getCasPort() {
        return deviceInfo.getCasPort();
    }

    public DeviceCapability getDeviceCapability() {
        return deviceInfo.getDeviceCapability();
    }

    public String getDeviceSerial() {
        return deviceInfo.getDeviceSerial();
    }

    public int getDeviceSleepStatus() {
        return deviceInfo.getDeviceSleepStatus();
    }

    public String getDeviceType() {
        return deviceInfo.getDeviceType();
    }

    public Drawable getDrawable1() {
        return deviceInfo.getDrawable1();
    }

    public String getEncryptPwd() {
        return deviceInfo.getStatusInfo().getEncryptPwd();
    }

    public DeviceModel getEnumModel() {
        return deviceInfo.getEnumModel();
    }

    public String getEnumStringFeature(String key) {
        return deviceInfo.getEnumStringFeature(key);
    }

    public String getEzDeviceCapability() {
        return deviceInfo.getEzDeviceCapability();
    }

    public int getIsEncrypt() {
        return deviceInfo.getStatusInfo().getIsEncrypt();
    }

    public int getPrivacyStatus() {
        return deviceInfo.getPrivacyStatus();
    }

    public boolean getProlongServiceShow() {
        return deviceInfo.getProlongServiceShow();
    }

    public DeviceStatusInfo getStatusInfo() {
        return deviceInfo.getStatusInfo();
    }

    public int getSupportCapture() {
        return deviceInfo.getSupports().getSupportCapture();
    }

    public int getSupportChangeSafePasswd() {
        return deviceInfo.getSupports().getSupportChangeSafePasswd();
    }

    public int getSupportCloud() {
        return deviceInfo.getSupports().getSupportCloud();
    }

    public int getSupportCloudVersion() {
        return deviceInfo.getSupports().getSupportCloudVersion();
    }

    public int getSupportDefence() {
        return deviceInfo.getSupports().getSupportDefence();
    }

    public int getSupportFecCeilingCorrectType() {
        return deviceInfo.getSupports().getSupportFecCeilingCorrectType();
    }

    public int getSupportFecWallCorrectType() {
        return deviceInfo.getSupports().getSupportFecWallCorrectType();
    }

    public int getSupportFisheyeMode() {
        return deviceInfo.getSupports().getSupportFisheyeMode();
    }

    public int getSupportForbitAntArmy() {
        return deviceInfo.getSupports().getSupportForbitAntArmy();
    }

    public int getSupportNewTalk() {
        return deviceInfo.getSupports().getSupportNewTalk();
    }

    public int getSupportProtectionMode() {
        return deviceInfo.getSupports().getSupportProtectionMode();
    }

    public int getSupportRelatedDevice() {
        return deviceInfo.getSupports().getSupportRelatedDevice();
    }

    public int getSupportRelatedStorage() {
        return deviceInfo.getSupports().getSupportRelatedStorage();
    }

    public String getSupportResolution() {
        return deviceInfo.getSupports().getSupportResolution();
    }

    public int getSupportReverseDirect() {
        return deviceInfo.getSupports().getSupportReverseDirect();
    }

    public DeviceSupport getSupports() {
        return deviceInfo.getSupports();
    }

    public String getVersion() {
        return deviceInfo.getVersion();
    }

    public YSDeviceCategory getYsDeviceCategory() {
        return deviceInfo.getYsDeviceCategory();
    }

    public boolean hasUpgrade() {
        return deviceInfo.hasUpgrade();
    }

    public boolean isDefenceOn() {
        return deviceInfo.isDefenceOn();
    }

    public boolean isExperience() {
        return deviceInfo.isExperience();
    }

    public boolean isFaceMarkerUnable() {
        return deviceInfo.isFaceMarkerUnable();
    }

    public boolean isOnline() {
        return deviceInfo.isOnline();
    }

    public boolean isShare() {
        return deviceInfo.isShare();
    }

    public boolean isSupportV17() {
        return deviceInfo.isSupportV17();
    }

    public void setVersion(String version) {
        deviceInfo.setVersion(version);
    }
    /** Position of the device in the user's order of its group; Integer.MAX_VALUE when it has none. */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** Devices sort by their position in the user's order. */
    @Override
    public int compareTo(DeviceInfoEx other) {
        return Integer.compare(sort, other.sort);
    }

    /** Time of the last alarm (siren) the user set off from the player; 0 once it was stopped. */
    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    /** Replaces the wrapped info (a LAN device gets its own info once it is found). */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The defence state of a group scene (at home, out, asleep: type) was switched for the whole
     * group; the device now has the state the group gave it.
     */
    public void setDefenceByGroup(int type, int status) {
        setDefence(status);
    }

    /** True when the last stream went through a relay (RTSP relay or the private stream service). */
    public boolean isRtspTransmit() {
        return realPlayType == 3 || realPlayType == 5;
    }

    /**
     * Key in the names of the recordings of a fisheye device, which the local player reads back:
     * the correction types of ceiling and wall mounting.
     */
    public String getRecordFileKey() {
        DeviceSupport supports = deviceInfo.getSupports();
        return GenerateFilePath.FEC_DYNAMIC_FILE_NAME_KEY + "-" + supports.getSupportFecCeilingCorrectType()
                + "-" + supports.getSupportFecWallCorrectType();
    }

    /**
     * The device of the account that stores the recordings of channelNo (a storage device linked
     * to this one, whose super device is this device); null when there is none.
     */
    public DeviceInfoEx getRelatedDevice(int channelNo) {
        for (DeviceInfoEx other : getCachedList()) {
            if (other != this && getDeviceSerial() != null
                    && getDeviceSerial().equals(other.getDeviceInfo().getSuperDeviceSerial())) {
                return other;
            }
        }
        return null;
    }

    /** 1 when the device can pass NAT types 3 and 4 (its "NatPass" capability). */
    public int getSupportNatPass() {
        String capability = getEzDeviceCapability();
        if (capability == null || capability.length() == 0) {
            return 0;
        }
        try {
            return new JSONObject(capability).optInt("NatPass");
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Whether a live stream of this camera may go over P2P (pre-connected): the device is online
     * and supports P2P pre-connection, the camera is not forced to the stream service, and its
     * pre-connections did not break too often.
     */
    public boolean checkPreP2PRealPlay(CameraInfoEx cameraInfoEx) {
        return cameraInfoEx != null
                && isOnline()
                && deviceInfo.getSupports().getSupportPreP2P() == 1
                && !cameraInfoEx.isForceStreamTypeVtdu()
                && preP2PDisConnectedCount < MAX_PRE_P2P_DISCONNECTED;
    }
}
