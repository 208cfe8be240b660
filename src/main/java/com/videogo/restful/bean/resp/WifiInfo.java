/*
 * Holds one Wi-Fi network entry from a response and makes it Parcelable, so it can be passed
 * between Android components. The entry covers the index, ssid, public and notify flags,
 * encryption type and Wi-Fi type. writeToParcel stores the six fields, the Parcel constructor
 * reads them back, and CREATOR links the two for the platform.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

@Serializable
public class WifiInfo implements Parcelable{
	/**
	 * wifi 加密类型
	 */
	@Serializable(name = "encryptType")
	public int encryptType;
	/**
	 * 是否通知
	 */
	@Serializable(name = "isNotify")
	public int isNotify;
	/**
	 * 是否公共
	 */
	@Serializable(name = "isPublic")
	public int isPublic;
	/**
	 * wifi名称
	 */
	@Serializable(name = "ssid")
	public String ssid;
	/**
	 * wifi索引
	 */
	@Serializable(name = "ssidIndex")
	public String ssidIndex;
	
	/**
	 * wifi类型
	 */
	@Serializable(name = "wifiType")
	public int wifiType;
	


	public WifiInfo() {
		super();
	}
	
	public int getEncryptType() {
		return encryptType;
	}

	public int getIsNotify() {
		return isNotify;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public String getSsid() {
		return ssid;
	}

	public String getSsidIndex() {
		return ssidIndex;
	}
	
	public int getWifiType() {
		return wifiType;
	}


	public void setEncryptType(int encryptType) {
		this.encryptType = encryptType;
	}

	public void setIsNotify(int isNotify) {
		this.isNotify = isNotify;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setSsidIndex(String ssidIndex) {
		this.ssidIndex = ssidIndex;
	}
	
	public void setWifiType(int wifiType) {
		this.wifiType = wifiType;
	}
	
	/**
	 * Returns 0 because none of the fields holds a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is ssidIndex, ssid, isPublic, isNotify, encryptType, wifiType. The Parcel
	 * constructor must read in exactly this order, or values land in the wrong fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ssidIndex);
		dest.writeString(this.ssid);
		dest.writeInt(this.isPublic);
		dest.writeInt(this.isNotify);
		dest.writeInt(this.encryptType);
		dest.writeInt(this.wifiType);

	}
	public static final Parcelable.Creator<WifiInfo> CREATOR = new Parcelable.Creator<WifiInfo>() {
		public WifiInfo createFromParcel(Parcel source) {
			return new WifiInfo(source);
		}

		// Returns an array of the given size with every slot null, as the Parcelable.Creator
		// contract requires.
		public WifiInfo[] newArray(int size) {
			return new WifiInfo[size];
		}
	};
	
	public WifiInfo(Parcel in) {
		ssidIndex = in.readString();
		ssid = in.readString();
		isPublic = in.readInt();
		isNotify = in.readInt();
		encryptType = in.readInt();
		wifiType = in.readInt();
	}
	
	

}
