/*
 * Plain holder pairing a device serial and channel with the remaining time of a renewal-only offer
 * on an expired cloud plan, which defaults to zero.
 */
package com.videogo.model.v3.cloud;

/**
 * 已过期存在续费专享的云存储信息
 */
public class CloudExpireProInfo {
	/** 指定的deviceSerial */
	public String deviceSerial;
	/** 指定的通道号 */
	public int channelNo;
	/** 用户续费专享的剩余有效时间 */
	public long cloudExpireProTime = 0;

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	/**
	 * Returns zero when nothing has been set.
	 */
	public long getCloudExpireProTime() {
		return cloudExpireProTime;
	}

	public void setCloudExpireProTime(long cloudExpireProTime) {
		this.cloudExpireProTime = cloudExpireProTime;
	}
}
