/*
 * Realm entity storing one sensitivity setting for a device channel, also parcelable field by
 * field through Parceler. Its primary key is derived: the public setters for deviceSerial and
 * channelNo rebuild key from the serial, a pipe and the channel number. The realmGet$ and
 * realmSet$ methods touch the fields directly and never rebuild it.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_SensitivityInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 灵敏度记录的entity
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class SensitivityInfo implements RealmModel, com_videogo_model_v3_device_SensitivityInfoRealmProxyInterface {
	/** 设备序列号 */
	public String deviceSerial;
	/** 通道号 */
	public int channelNo;
	/** 灵敏度类型 */
	public int sensitivityType;
	/** 灵敏度值 */
	public int vlaue;

	@PrimaryKey
	public String key;

	/**
	 * When the instance is a Realm proxy, its object context is injected during construction; a
	 * plain instance skips this step.
	 */
	public SensitivityInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Example: deviceSerial "C123" and channelNo 2 give the key "C123|2". If channelNo is set
	 * first, the key is "null|2" until the serial is set, because Java concatenates a null String
	 * as the text null.
	 */
	private void generateKey() {
		realmSet$key(realmGet$deviceSerial() + "|" + realmGet$channelNo());
	}

	public int getChannelNo() {
		return realmGet$channelNo();
	}

	public String getDeviceSerial() {
		return realmGet$deviceSerial();
	}

	public String getKey() {
		return realmGet$key();
	}

	public int getSensitivityType() {
		return realmGet$sensitivityType();
	}

	public int getVlaue() {
		return realmGet$vlaue();
	}

	public void setChannelNo(int channelNo) {
		realmSet$channelNo(channelNo);
		generateKey();
	}

	public void setDeviceSerial(String deviceSerial) {
		realmSet$deviceSerial(deviceSerial);
		generateKey();
	}

	/**
	 * Type and value are not part of the key, so changing them leaves key as it was.
	 */
	public void setSensitivityType(int sensitivityType) {
		realmSet$sensitivityType(sensitivityType);
	}

	public void setVlaue(int vlaue) {
		realmSet$vlaue(vlaue);
	}

	@Override
	public int realmGet$channelNo() {
		return channelNo;
	}

	@Override
	public String realmGet$deviceSerial() {
		return deviceSerial;
	}

	@Override
	public String realmGet$key() {
		return key;
	}

	@Override
	public int realmGet$sensitivityType() {
		return sensitivityType;
	}

	@Override
	public int realmGet$vlaue() {
		return vlaue;
	}

	@Override
	public void realmSet$channelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	@Override
	public void realmSet$deviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	@Override
	public void realmSet$key(String key) {
		this.key = key;
	}

	@Override
	public void realmSet$sensitivityType(int sensitivityType) {
		this.sensitivityType = sensitivityType;
	}

	@Override
	public void realmSet$vlaue(int vlaue) {
		this.vlaue = vlaue;
	}
}
