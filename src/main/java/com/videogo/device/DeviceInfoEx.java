package com.videogo.device;

import com.neutral.netsdk.HCNetSDK;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.camera.CameraInfoEx;
import com.videogo.exception.HCNetSDKException;
import android.graphics.drawable.Drawable;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceCapability;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player-side view of a device: wraps the stored {@link DeviceInfo} and keeps, per device serial, the
 * state the player needs while the app runs (passwords entered by the user, login id, pre-play state).
 */
public class DeviceInfoEx {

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
        if (loginID >= 0) {
            return loginID;
        }
        HCNetSDK netSDK = HCNetSDK.getInstance();
        NET_DVR_DEVICEINFO_V30 info = new NET_DVR_DEVICEINFO_V30();
        loginLocalIp = getLocalDeviceIp() != null;
        if (loginLocalIp) {
            loginID = netSDK.NET_DVR_Login_V30(getLocalDeviceIp(), getLocalCmdPort(), "admin", password, info);
        }
        if (loginID < 0 && getDeviceIP() != null) {
            loginLocalIp = false;
            loginID = netSDK.NET_DVR_Login_V30(getDeviceIP(), getCmdPort(), "admin", password, info);
        }
        lastLoginStatus = loginID >= 0;
        if (loginID < 0) {
            throw new HCNetSDKException("loginDevice " + getDeviceID() + " failed", 330000 + netSDK.NET_DVR_GetLastError());
        }
        return loginID;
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

    public CameraInfo getCamera(int channelNo) {
        return deviceInfo.getCamera(channelNo);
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
}
