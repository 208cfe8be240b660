/*
 * Pairs a device serial with one camera channel and carries that pair's share settings:
 * permission, time ranges, period type and share plans. A channel of -1 marks a pair with no
 * camera, and both value constructors reduce their input to it when no valid channel is given. The
 * pair crosses Android component boundaries as a Parcelable: writeToParcel and the Parcel
 * constructor must handle fields in the same order, string, int, int, typed list, string, typed
 * list. The nested ShareTime is a Parcelable pair of start and end strings used for the time
 * ranges.
 */
package com.videogo.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.http.bean.share.SharePlan;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

/**
 * @Description: 保存摄像头和设备的配对关系
 */
public class DeviceCameraPair implements Parcelable {

    /**
     * DeviceInfo.getDeviceSerial()<br>
     */
    public String deviceId;

    /**
     * CameraInfo.getChannelNo()<br>
     */
    public int channelNo;

    /**
     * 分享权限.
     */
    public int permission;

    /**
     * 分享时间.
     */
    public List<ShareTime> shareTime;

    /**
     * 分享时间类型.
     */
    public String sharePeriod;
    /**
     * 分享的计划.
     */
    public List<SharePlan> sharePlanList;

    /**
     * deviceInfo must be non-null since its serial is read unconditionally; a null cameraInfo
     * gives channel -1. The share fields stay at their defaults: permission 0 and null lists.
     */
    public DeviceCameraPair(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        this.deviceId = deviceInfo.getDeviceSerial();
        if (cameraInfo != null) {
            this.channelNo = cameraInfo.getChannelNo();
        } else {
            this.channelNo = -1;
        }
    }
    public DeviceCameraPair(String deviceId, int channelNo) {
        this.deviceId = deviceId;
        // Any channel of 0 or below becomes -1, e.g. 0 gives -1 and hasCamera() false, while 3 is
        // kept.
        if (channelNo > 0) {
            this.channelNo = channelNo;
        } else {
            this.channelNo = -1;
        }
    }

    /**
     * Relies on -1 as the no-camera value set by the constructors.
     */
    public boolean hasCamera() {
        return channelNo != -1;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads in the Parcel constructor follow this exact order; moving one write shifts every
        // later read onto the wrong field.
        dest.writeString(this.deviceId);
        dest.writeInt(this.channelNo);
        dest.writeInt(this.permission);
        // Parcel writes a null list as a negative length, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(shareTime);
        dest.writeString(this.sharePeriod);
        dest.writeTypedList(sharePlanList);

    }

    /**
     * Restores fields in the write order; the channel is taken as written, without the -1
     * adjustment of the other constructors.
     */
    public DeviceCameraPair(Parcel in) {
        this.deviceId = in.readString();
        this.channelNo = in.readInt();
        this.permission = in.readInt();
        // Element type must match the one written, here ShareTime through its CREATOR.
        this.shareTime = in.createTypedArrayList(ShareTime.CREATOR);
        this.sharePeriod = in.readString();
        this.sharePlanList = in.createTypedArrayList(SharePlan.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<DeviceCameraPair> CREATOR = new Creator<DeviceCameraPair>() {
        @Override
        public DeviceCameraPair createFromParcel(Parcel in) {
            return new DeviceCameraPair(in);
        }

        @Override
        public DeviceCameraPair[] newArray(int size) {
            return new DeviceCameraPair[size];
        }
    };

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public List<ShareTime> getShareTime() {
        return shareTime;
    }

    public void setShareTime(List<ShareTime> shareTime) {
        this.shareTime = shareTime;
    }

    public String getSharePeriod() {
        return sharePeriod;
    }

    public void setSharePeriod(String sharePeriod) {
        this.sharePeriod = sharePeriod;
    }

    public List<SharePlan> getSharePlanList() {
        return sharePlanList;
    }

    public void setSharePlanList(List<SharePlan> sharePlanList) {
        this.sharePlanList = sharePlanList;
    }


    /**
     * Start and end are plain strings; no format or ordering between them is checked here.
     */
    public static class ShareTime implements Parcelable {

        public String startTime;
        public String endTime;

        public ShareTime(){

        }

        /**
         * Arguments come start first, then end, though the fields are assigned the other way
         * round.
         */
        public ShareTime(String startTime, String endTime) {
            this.endTime = endTime;
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Start is written before end, matching the reads in the Parcel constructor below.
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
        }

        public ShareTime(Parcel in) {
            this.startTime = in.readString();
            this.endTime = in.readString();
        }

        public static final Creator<ShareTime> CREATOR = new Creator<ShareTime>() {
            @Override
            public ShareTime createFromParcel(Parcel source) {
                return new ShareTime(source);
            }

            @Override
            public ShareTime[] newArray(int size) {
                return new ShareTime[size];
            }
        };
    }
}
