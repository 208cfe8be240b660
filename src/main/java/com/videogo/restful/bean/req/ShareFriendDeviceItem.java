/*
 * Describes one device channel shared with a friend: its serial, channel number, permission, an
 * optional share time window, a timed share plan and a cover. It is passed between Android
 * components as a Parcelable. Fields marked Serializable carry the key name they are serialized
 * under, while shareTime and cover have none. setDeviceCamera fills an item from a
 * DeviceCameraPair. writeToParcel and the Parcel constructor must keep one field order, and the
 * nested ShareTime and ShareTimingPlan pair their writes and reads the same way.
 */
package com.videogo.restful.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.device.DeviceCameraPair;
import com.videogo.http.bean.share.SharePlan;
import com.videogo.restful.annotation.Serializable;

import java.util.List;

@Serializable
public class ShareFriendDeviceItem implements Parcelable {
    /**
     * Android uses CREATOR to rebuild items from a Parcel. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ShareFriendDeviceItem> CREATOR = new Creator<ShareFriendDeviceItem>() {
        public ShareFriendDeviceItem[] newArray(int size) {
            return new ShareFriendDeviceItem[size];
        }

        public ShareFriendDeviceItem createFromParcel(Parcel source) {
            return new ShareFriendDeviceItem(source);
        }
    };
    /**
     * 设备序列号
     */
    @Serializable(name = "subSerial")
    public String deviceSerial;
    /**
     * 设备通道号
     */
    @Serializable(name = "channelNo")
    public int channelNo;
    /**
     * 分享时间
     */
    public ShareTime shareTime;


    /**
     * 分享权限
     */
    @Serializable(name = "permission")
    public int permission;
    /**
     * 定时分享计划
     */
    @Serializable(name = "shareTimingPlan")
    public ShareTimingPlan shareTimingPlan;

    /**
     * cover has no Serializable annotation, but it is still parceled, as the last field written
     * and read.
     */
    public String cover;

    public ShareFriendDeviceItem() {
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getCover() {
        return cover;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getPermission() {
        return permission;
    }

    public ShareTime getShareTime() {
        return shareTime;
    }

    public ShareTimingPlan getShareTimingPlan() {
        return shareTimingPlan;
    }

    /**
     * Only -1 marks an item with no camera; any other value counts as having one. For example, a
     * fresh item from the no-arg constructor has channelNo 0, so hasCamera returns true until -1
     * is set.
     */
    public boolean hasCamera() {
        return channelNo != -1;
    }

    /**
     * 设备通道号
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Overwrites the serial, channel, permission and timing plan from the pair, but leaves
     * shareTime and cover untouched. The new ShareTimingPlan keeps whatever list getSharePlanList
     * returns, without copying it. A null item throws NullPointerException at the first call.
     */
    public void setDeviceCamera(DeviceCameraPair item) {
        this.deviceSerial = item.getDeviceId();
        this.channelNo = item.getChannelNo();
        this.shareTimingPlan = new ShareTimingPlan(item.getSharePlanList());
        this.permission = item.getPermission();
    }

    /**
     * 设备序列号
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * 分享权限
     */
    public void setPermission(int permission) {
        this.permission = permission;
    }

    /**
     * 分享时间
     */

    public void setShareTime(ShareTime shareTime) {
        this.shareTime = shareTime;
    }

    /**
     * 定时分享计划
     */
    public void setShareTimingPlan(ShareTimingPlan shareTimingPlan) {
        this.shareTimingPlan = shareTimingPlan;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: serial, channel, shareTime, permission, shareTimingPlan,
     * cover. If a field is added or moved on one side only, every read after it is misaligned.
     * writeParcelable accepts a null shareTime or plan and writes a null marker, which
     * readParcelable turns back into null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceSerial);
        dest.writeInt(this.channelNo);
        dest.writeParcelable(this.shareTime, flags);
        dest.writeInt(this.permission);
        dest.writeParcelable(this.shareTimingPlan, flags);
        dest.writeString(this.cover);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The class loaders given to readParcelable
     * let Android find ShareTime and ShareTimingPlan when recreating them.
     */
    @SuppressWarnings("unchecked")
    public ShareFriendDeviceItem(Parcel in) {
        this.deviceSerial = in.readString();
        this.channelNo = in.readInt();
        this.shareTime = in.readParcelable(ShareTime.class.getClassLoader());
        this.permission = in.readInt();
        this.shareTimingPlan = in.readParcelable(ShareTimingPlan.class.getClassLoader());
        this.cover = in.readString();
    }

    /**
     * A share window held as three strings: start date, end date and a time-of-day period. None of
     * them is parsed or checked.
     */
    @Serializable
    public static class ShareTime implements Parcelable {
        public final static Creator<ShareTime> CREATOR = new Creator<ShareTime>() {
            public ShareTime[] newArray(int size) {
                return new ShareTime[size];
            }

            public ShareTime createFromParcel(Parcel source) {
                return new ShareTime(source);
            }
        };
        /**
         * 开始日期
         */
        @Serializable(name = "startTime")
        public String startTime;
        /**
         * 结束日期
         */
        @Serializable(name = "endTime")
        public String endTime;
        /**
         * 时分
         */
        @Serializable(name = "sharePeriod")
        public String sharePeriod;

        public ShareTime() {

        }

        public ShareTime(String startTime, String endTime, String sharePeriod) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.sharePeriod = sharePeriod;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSharePeriod() {
            return sharePeriod;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * 结束日期
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSharePeriod(String sharePeriod) {
            this.sharePeriod = sharePeriod;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes start, end and period, which the Parcel constructor below reads back in the same
         * order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.sharePeriod);
        }

        public ShareTime(Parcel in) {
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.sharePeriod = in.readString();
        }
    }

    /**
     * Wraps the list of SharePlan entries that make up a timed share. It has no no-arg
     * constructor, so it is always built from a list or from a Parcel.
     */
    @Serializable
    public static class ShareTimingPlan implements Parcelable {
        public final static Creator<ShareTimingPlan> CREATOR = new Creator<ShareTimingPlan>() {
            public ShareTimingPlan[] newArray(int size) {
                return new ShareTimingPlan[size];
            }

            public ShareTimingPlan createFromParcel(Parcel source) {
                return new ShareTimingPlan(source);
            }
        };

        @Serializable(name = "weekPlans")
        public List<SharePlan> weekPlans;

        public ShareTimingPlan(List<SharePlan> weekPlans) {
            this.weekPlans = weekPlans;
        }

        public List<SharePlan> getWeekPlans() {
            return weekPlans;
        }

        public void setWeekPlans(List<SharePlan> weekPlans) {
            this.weekPlans = weekPlans;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes the list size and then each element. A null list is written as a
         * size of -1, and createTypedArrayList reads that back as null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(weekPlans);
        }

        public ShareTimingPlan(Parcel in) {
            // Rebuilds the list through SharePlan.CREATOR, which yields a new ArrayList rather
            // than the instance that was written.
            this.weekPlans = in.createTypedArrayList(SharePlan.CREATOR);
        }
    }
}
