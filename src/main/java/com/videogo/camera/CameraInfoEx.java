package com.videogo.camera;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.PublicKeyInfo;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.model.v3.device.VideoQualityInfo;
import com.videogo.util.DevPwdUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Player-side view of a camera (channel): wraps the stored {@link CameraInfo} and keeps, per
 * device serial and channel, the state the player needs while the app runs.
 */
public class CameraInfoEx implements com.videogo.camera.CameraInfo {

    private static final Map<String, CameraInfoEx> CACHE = new HashMap<>();

    private CameraInfo cameraInfo;
    private CameraAbility cameraAbility;
    private boolean captured;
    private boolean realPlayCaptured;
    private boolean operatiingPrivacy;
    private boolean operatiingEventDetection;
    private String ticket;

    /** A camera that is not in the account (a channel of a LAN device): its own empty info. */
    public CameraInfoEx() {
        this(new CameraInfo());
    }

    private CameraInfoEx(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** The view of this camera, one per serial and channel; the wrapped info is replaced by the latest one. */
    public static synchronized CameraInfoEx getInstance(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return null;
        }
        String key = cameraInfo.getDeviceSerial() + "_" + cameraInfo.getChannelNo();
        CameraInfoEx ex = CACHE.get(key);
        if (ex == null) {
            ex = new CameraInfoEx(cameraInfo);
            CACHE.put(key, ex);
        } else {
            ex.cameraInfo = cameraInfo;
        }
        return ex;
    }

    /** Same as {@link #getInstance}. */
    public static CameraInfoEx getCameraInfoEx(CameraInfo cameraInfo) {
        return getInstance(cameraInfo);
    }

    public static synchronized void clearCache() {
        CACHE.clear();
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setDeviceSN(String deviceSN) {
        cameraInfo.setDeviceSerial(deviceSN);
    }

    public String getCameraID() {
        return cameraInfo.getCameraId();
    }

    public String getDeviceID() {
        return cameraInfo.getDeviceSerial();
    }

    /** Cover source of the channel: 1 the server cover, 0 the local capture. */
    public int getCoverMode() {
        return DevPwdUtil.getCoverMode(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo());
    }

    /** Stream type of the camera's current video level; 1 (main stream) when no quality matches it. */
    public int getStreamType() {
        return getStreamType(1);
    }

    /** Stream type of the camera's current video level, or defaultType when no quality matches it. */
    public int getStreamType(int defaultType) {
        if (cameraInfo.getVideoQualityInfos() != null) {
            for (VideoQualityInfo videoQualityInfo : cameraInfo.getVideoQualityInfos()) {
                if (videoQualityInfo.getVideoLevel() == cameraInfo.getVideoLevel()) {
                    return videoQualityInfo.getStreamType();
                }
            }
        }
        return defaultType;
    }

    public CameraAbility getCameraAbility() {
        return cameraAbility;
    }

    public void setCameraAbility(CameraAbility cameraAbility) {
        this.cameraAbility = cameraAbility;
    }

    public boolean isCaptured() {
        return captured;
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    public boolean isRealPlayCaptured() {
        return realPlayCaptured;
    }

    public void setRealPlayCaptured(boolean realPlayCaptured) {
        this.realPlayCaptured = realPlayCaptured;
    }

    public boolean isOperatiingPrivacy() {
        return operatiingPrivacy;
    }

    public void setOperatiingPrivacy(boolean operatiingPrivacy) {
        this.operatiingPrivacy = operatiingPrivacy;
    }

    public boolean isOperatiingEventDetection() {
        return operatiingEventDetection;
    }

    public void setOperatiingEventDetection(boolean operatiingEventDetection) {
        this.operatiingEventDetection = operatiingEventDetection;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCameraName() {
        return cameraInfo.getCameraName();
    }

    public int getCapturePermission() {
        return cameraInfo.getCapturePermission();
    }

    public int getChannelNo() {
        return cameraInfo.getChannelNo();
    }

    public long getCreateTime() {
        return cameraInfo.getCreateTime();
    }

    public String getDevType() {
        return cameraInfo.getDevType();
    }

    public String getDeviceSerial() {
        return cameraInfo.getDeviceSerial();
    }

    public int getPassengerPermission() {
        return cameraInfo.getPassengerPermission();
    }

    public int getPrivacyPermission() {
        return cameraInfo.getPrivacyPermission();
    }

    public int getPtzPermission() {
        return cameraInfo.getPtzPermission();
    }

    public int getQualityPermission() {
        return cameraInfo.getQualityPermission();
    }

    public int getRecordPermission() {
        return cameraInfo.getRecordPermission();
    }

    public int getRemotePlayPermission() {
        return cameraInfo.getRemotePlayPermission();
    }

    public int getSpeechPermission() {
        return cameraInfo.getSpeechPermission();
    }

    public String getStreamBizUrl() {
        return cameraInfo.getStreamBizUrl();
    }

    public int getTalkPermission() {
        return cameraInfo.getTalkPermission();
    }

    public int getVideoLevel() {
        return cameraInfo.getVideoLevel();
    }

    public boolean isSharedCamera() {
        return cameraInfo.isSharedCamera();
    }

    public void setCameraName(String cameraName) {
        cameraInfo.setCameraName(cameraName);
    }

    public void setChannelNo(int channelNo) {
        cameraInfo.setChannelNo(channelNo);
    }

    public void setVideoLevel(int videoLevel) {
        cameraInfo.setVideoLevel(videoLevel);
    }
    /** The stream service (VTM) the camera streams through; kept on the camera info. */
    public void setVTMInfo(VTMInfo vtmInfo) {
        cameraInfo.setVtmInfo(vtmInfo);
    }

    /** Address of the stream service: its domain, or its public IP when it has no domain. */
    public String getVtmIp() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        if (vtmInfo == null) {
            return null;
        }
        String domain = vtmInfo.getDomain();
        return domain == null || domain.length() == 0 ? vtmInfo.getExternalIp() : domain;
    }

    public int getVtmPort() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        return vtmInfo == null ? 0 : vtmInfo.getPort();
    }

    /** When the stream service info was fetched (local clock, ms); 0 when never. */
    public long getVtmRefreshTime() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        return vtmInfo == null ? 0 : vtmInfo.getRefreshTime();
    }

    /** 1 when the camera uses the backup stream service (whose info must be kept fresh). */
    public int getIsBackupVtm() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        return vtmInfo == null ? 0 : vtmInfo.getIsBackup();
    }

    /** The stream service's public key for encrypted links; null when unknown. */
    public PublicKeyInfo getPublicKeyInfo() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        return vtmInfo == null ? null : vtmInfo.getPublicKey();
    }

    /**
     * True when the server forces the camera's streams through the stream service (force stream
     * type 1): no P2P, direct or LAN connection is tried then.
     */
    public boolean isForceStreamTypeVtdu() {
        VTMInfo vtmInfo = cameraInfo.getVtmInfo();
        return vtmInfo != null && vtmInfo.getForceStreamType() == 1;
    }
}
