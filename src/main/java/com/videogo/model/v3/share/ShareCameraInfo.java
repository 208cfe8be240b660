/*
 * Plain data about one shared camera channel: public fields with getters and setters and no logic.
 * The Parceler annotation pairs it with ShareCameraInfo$$Parcelable, which reads and writes these
 * fields directly. A new field must therefore be added there too, at the same point in both write
 * and read.
 */
package com.videogo.model.v3.share;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShareCameraInfo {
    /**
     * String fields may be null; the parcel wrapper writes them as they are.
     */
    public String channelName;
    public String expDate;
    public int channelNo;
    public String subSerial;
    public int count;
    public int permission;
    public int limit;
    /**
     * Numeric fields default to 0 and the booleans to false when unset. Nothing here checks
     * ranges.
     */
    public int daysRemaining;
    public boolean upgrade;
    public boolean bought;
    public String notice;
    /**
     * A null list stays null through parcelling, distinct from an empty list.
     */
    public List<ShareWeekPlan> weekPlans;

    public String getChannelName() {
        return channelName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getCount() {
        return count;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public String getExpDate() {
        return expDate;
    }

    public int getLimit() {
        return limit;
    }

    public String getNotice() {
        return notice;
    }

    public int getPermission() {
        return permission;
    }

    public String getSubSerial() {
        return subSerial;
    }

    public List<ShareWeekPlan> getWeekPlans() {
        return weekPlans;
    }

    public boolean isBought() {
        return bought;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setWeekPlans(List<ShareWeekPlan> weekPlans) {
        this.weekPlans = weekPlans;
    }
}
