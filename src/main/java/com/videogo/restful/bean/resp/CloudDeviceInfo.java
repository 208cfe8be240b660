/*
 * Holds one cloud-storage service record for a device channel as public fields with getter and
 * setter pairs, and carries it across Android Parcels. writeToParcel and the Parcel constructor
 * walk all 27 instance fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor. Any field that is added or moved must change at the same position on both sides.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云服务信息
 */

public class CloudDeviceInfo implements Parcelable{
	
	/**
	 * Fields are public, so code can set them directly or through the setters. Neither path checks
	 * values, and the String fields stay null until assigned.
	 */
	public long id;
	public String serial;
	public int channelNo;
	public String ownerId;
	/**
	 * totalSize is a long while usedSize and lockedSize are doubles. The parcel methods must pair
	 * writeLong with readLong and writeDouble with readDouble for these types, or every later
	 * field is read from the wrong bytes.
	 */
	public long totalSize;
	public double usedSize;
	public double lockedSize;
	public int totalDays;
	public int coverType;
	public int enable;
	public String createTime;
	public String updateTime;
	public String expireTime;
	public String expireDate;
	public int cloudType;
	public String serviceType;
	public String recordPlan;
	public String recordPlanDisplay;
	public int status;
	public int validDate;
	public String firstFileDate;
	public String uuid;
	/**
	 * currentTime is a long, unlike the time fields above, which are Strings, so it is parceled
	 * with writeLong rather than writeString.
	 */
	public long currentTime;
	public int freeCloud;
	public int tryCloud;
	public String promotionLogo;
    public String promotionClickUrl;
    
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<CloudDeviceInfo> CREATOR = new Parcelable.Creator<CloudDeviceInfo>() {
        public CloudDeviceInfo createFromParcel(Parcel source) {
            return new CloudDeviceInfo(source);
        }

        // Returns an array of the given length holding only nulls, for when a typed array of these
        // records is unparceled.
        public CloudDeviceInfo[] newArray(int size) {
            return new CloudDeviceInfo[size];
        }
    };
    
    /**
     * Leaves numeric fields at 0 and references at null, for filling the object through setters or
     * direct field access instead of from a Parcel.
     */
    public CloudDeviceInfo() {
    	
    }
	
	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}
	
	public int getChannelNo() {
		return channelNo;
	}

	public int getCloudType() {
		return cloudType;
	}

	public int getCoverType() {
		return coverType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public int getEnable() {
		return enable;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getFirstFileDate() {
		return firstFileDate;
	}

	public int getFreeCloud() {
		return freeCloud;
	}

	public long getId() {
		return id;
	}

	public double getLockedSize() {
		return lockedSize;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getPromotionClickUrl() {
		return promotionClickUrl;
	}

	public String getPromotionLogo() {
		return promotionLogo;
	}

	public String getRecordPlan() {
		return recordPlan;
	}

	public String getRecordPlanDisplay() {
		return recordPlanDisplay;
	}

	public String getSerial() {
		return serial;
	}

	public String getServiceType() {
		return serviceType;
	}

	public int getStatus() {
		return status;
	}

	public int getTotalDays() {
		return totalDays;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public int getTryCloud() {
		return tryCloud;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public double getUsedSize() {
		return usedSize;
	}

	public String getUuid() {
		return uuid;
	}

	public int getValidDate() {
		return validDate;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setCloudType(int cloudType) {
		this.cloudType = cloudType;
	}

	public void setCoverType(int coverType) {
		this.coverType = coverType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setFirstFileDate(String firstFileDate) {
		this.firstFileDate = firstFileDate;
	}

	public void setFreeCloud(int freeCloud) {
		this.freeCloud = freeCloud;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLockedSize(double lockedSize) {
		this.lockedSize = lockedSize;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setPromotionClickUrl(String promotionClickUrl) {
		this.promotionClickUrl = promotionClickUrl;
	}

	public void setPromotionLogo(String promotionLogo) {
		this.promotionLogo = promotionLogo;
	}

	public void setRecordPlan(String recordPlan) {
		this.recordPlan = recordPlan;
	}

	public void setRecordPlanDisplay(String recordPlanDisplay) {
		this.recordPlanDisplay = recordPlanDisplay;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public void setTryCloud(int tryCloud) {
		this.tryCloud = tryCloud;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUsedSize(double usedSize) {
		this.usedSize = usedSize;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setValidDate(int validDate) {
		this.validDate = validDate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in declaration order, and the Parcel constructor reads them back in
		// that same order, so both lists must change together. A null String is written as a null
		// marker and comes back null.
		dest.writeLong(id);
		dest.writeString(serial);
		dest.writeInt(channelNo);
		dest.writeString(ownerId);
		dest.writeLong(totalSize);
		dest.writeDouble(usedSize);
		dest.writeDouble(lockedSize);
		dest.writeInt(totalDays);
		dest.writeInt(coverType);
		dest.writeInt(enable);
		dest.writeString(createTime);
		dest.writeString(updateTime);
		dest.writeString(expireTime);
		dest.writeString(expireDate);
		dest.writeInt(cloudType);
		dest.writeString(serviceType);
		dest.writeString(recordPlan);
		dest.writeString(recordPlanDisplay);
		dest.writeInt(status);
		dest.writeInt(validDate);
		dest.writeString(firstFileDate);
		dest.writeString(uuid);
		dest.writeLong(currentTime);
		dest.writeInt(freeCloud);
		dest.writeInt(tryCloud);
		dest.writeString(promotionLogo);
		// promotionClickUrl is written last. A field appended after it leaves the earlier
		// positions unchanged, but the constructor must append the matching read at its end.
		dest.writeString(promotionClickUrl);
	}
	
	/**
	 * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
	 * Reading an int where a long was written, or skipping one read, shifts every following value.
	 * Within these files it is called only through CREATOR.
	 */
	public CloudDeviceInfo(Parcel in) {
		this.id = in.readLong();
		this.serial = in.readString();
		this.channelNo = in.readInt();
		this.ownerId = in.readString();
		this.totalSize = in.readLong();
		// usedSize and lockedSize come back as doubles, so fractional values survive the round
		// trip; for example, 1.5 stays 1.5.
		this.usedSize = in.readDouble();
		this.lockedSize = in.readDouble();
		this.totalDays = in.readInt();
		this.coverType = in.readInt();
		this.enable = in.readInt();
		this.createTime = in.readString();
		this.updateTime = in.readString();
		this.expireTime = in.readString();
		this.expireDate = in.readString();
		this.cloudType = in.readInt();
		this.serviceType = in.readString();
		this.recordPlan = in.readString();
		this.recordPlanDisplay = in.readString();
		this.status = in.readInt();
		this.validDate = in.readInt();
		this.firstFileDate = in.readString();
		this.uuid = in.readString();
		this.currentTime = in.readLong();
		this.freeCloud = in.readInt();
		this.tryCloud = in.readInt();
		this.promotionLogo = in.readString();
		this.promotionClickUrl = in.readString();
	}
	
}
