/*
 * Describes one thing shared with a friend: either a whole device, when channelNo is -1, or one
 * camera channel of it. The device and camera can be passed in, or they are filled in on first use
 * from local repositories by subSerial and channelNo. setPermission reduces the requested
 * permission bits to those that the share type and the device's reported support allow. Parceler
 * builds instances through the no-argument constructor and sets the fields directly.
 */
package com.videogo.model.v3.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.camera.CameraPermission;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceSupport;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FriendShareCameraInfo {

    public String rel;
    public boolean lock;
    public List<ShareWeekPlan> weekPlans;
    public DeviceInfo device;
    public CameraInfo camera;
    public int permission;
    public String userId;
    public String shareUserId;

    public String subSerial;
    /**
     * Default -2 until a constructor or a parcel read sets it.
     */
    public int groupId = -2;
    /**
     * -1 marks a device share and any other value a channel share; hasCamera, getCamera and
     * setPermission all branch on it.
     */
    public int channelNo = -1;
    public String channelName;

    /**
     * Leaves permission at -1, which setPermission also stores without masking.
     */
    public FriendShareCameraInfo() {
        permission = -1;
    }

    /**
     * deviceInfo is dereferenced at once for its serial, so it must not be null. Without a camera,
     * the group id comes from the local camera-group lookup by serial.
     */
    public FriendShareCameraInfo(@NonNull DeviceInfo deviceInfo, @Nullable CameraInfo cameraInfo) {
        permission = -1;
        this.device = deviceInfo;
        this.camera = cameraInfo;
        this.subSerial = deviceInfo.getDeviceSerial();
        if (cameraInfo != null) {
            this.channelNo = cameraInfo.getChannelNo();
            this.groupId = cameraInfo.getGroupId();
        } else {
            this.channelNo = -1;
            this.groupId = CameraGroupRepository.getCameraGroupId(this.subSerial).local();
        }
    }

    public String getRel() {
        return rel;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean isLock) {
        this.lock = isLock;
    }

    public List<ShareWeekPlan> getWeekPlans() {
        return weekPlans;
    }

    public void setWeekPlans(List<ShareWeekPlan> weekPlans) {
        this.weekPlans = weekPlans;
    }

    public DeviceInfo getDevice() {
        // Loaded once from the local device repository when absent and cached in the field.
        if (device == null) {
            device = DeviceRepository.getDevice(subSerial, new DeviceDataSource.DeviceFilter[0]).local();
        }
        return device;
    }

    public CameraInfo getCamera() {
        // Loaded only for a channel share whose camera is not yet set; a device share keeps camera
        // null.
        if (camera == null && channelNo != -1) {
            camera = CameraRepository.getCamera(subSerial, channelNo).local();
        }
        return camera;
    }

    public boolean hasCamera() {
        return channelNo != -1;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public int getPermission() {
        return permission;
    }

    /**
     * -1 is stored unchanged. A device share keeps only the MESSAGE bit, and a channel share
     * clears TALK, MESSAGE or PTZ when the device reports no support. For example, a request with
     * TALK set on a device whose talk support is 0 keeps its other bits and loses TALK.
     */
    public void setPermission(int permission) {
        if (permission != -1) {
            if (this.channelNo == -1) { // 设备分享
                permission &= CameraPermission.MESSAGE.getBinary();
            } else { // 通道分享
                // getDevice may trigger a local repository load here.
                DeviceSupport deviceSupport = getDevice().getSupports();
                if (deviceSupport.getSupportTalk() == 0) {
                    permission &= ~CameraPermission.TALK.getBinary();
                }
                if (deviceSupport.getSupportDefence() == 0) {
                    permission &= ~CameraPermission.MESSAGE.getBinary();
                }
                // PTZ is removed only when both left-right and top-bottom support are 0; either
                // one keeps it.
                if (deviceSupport.getSupportPtzLeftRight() == 0 && getDevice().getSupports().getSupportPtzTopBottom() == 0) {
                    permission &= ~CameraPermission.PTZ.getBinary();
                }
            }
        }
        this.permission = permission;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShowName() {
        // A channel share shows the camera's name and a device share shows the device's name, both
        // through the lazy getters.
        return hasCamera() ? getCamera().getCameraName() : getDevice().getName();
    }

    public String getSubSerial() {
        return subSerial;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getChannelName() {
        return channelName;
    }
}
