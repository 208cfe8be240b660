/*
 * Mutable pair of a sub-serial string and a channel number, set together by the constructor; it
 * does not extend BaseInfo, so it carries no session or client fields.
 */
package com.videogo.restful.bean;

public class DeviceBatchInfo {

	public String subSerial;
	public int channelNo;

	public DeviceBatchInfo(String subSerial, int channelNo) {
		this.subSerial = subSerial;
		this.channelNo = channelNo;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getSubSerial() {
		return subSerial;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setSubSerial(String subSerial) {
		this.subSerial = subSerial;
	}

}
