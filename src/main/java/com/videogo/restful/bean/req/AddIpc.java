/*
 * Request bean naming a device serial, an IPC serial, a channel number and an optional IPC
 * password, plus the session and client fields inherited through BaseDevInfo.
 */
package com.videogo.restful.bean.req;

public class AddIpc extends BaseDevInfo {

	/**
	 * Hides BaseDevInfo.deviceSerial; the overriding getter and setter use this field, so the
	 * inherited field stays null.
	 */
	public String deviceSerial;

	public String ipcSerial;

	public int channelNo;

	public String ipcPassword;

	public AddIpc(String deviceSerial, String ipcSerial, int channelNo,
			String ipcPassword) {
		this.deviceSerial = deviceSerial;
		this.ipcSerial = ipcSerial;
		this.channelNo = channelNo;
		this.ipcPassword = ipcPassword;
	}

	/**
	 * The three-argument form delegates with a null password.
	 */
	public AddIpc(String deviceSerial, String ipcSerial, int channelNo) {
		this(deviceSerial, ipcSerial, channelNo, null);
	}

	public int getChannelNo() {
		return channelNo;
	}

	@Override
	public String getDeviceSerial() {
		return deviceSerial;
	}

	public String getIpcPassword() {
		return ipcPassword;
	}

	public String getIpcSerial() {
		return ipcSerial;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	@Override
	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public void setIpcPassword(String ipcPassword) {
		this.ipcPassword = ipcPassword;
	}

	public void setIpcSerial(String ipcSerial) {
		this.ipcSerial = ipcSerial;
	}

}
