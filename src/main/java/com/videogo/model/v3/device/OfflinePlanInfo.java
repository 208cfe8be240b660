/*
 * Holds one device's online plan, keyed by device serial, as a Realm model that Parceler copies
 * through its bean getters and setters. Each public getter and setter goes through the matching
 * realmGet$ or realmSet$ method, which here reads or writes the plain field. A subclass that
 * implements RealmObjectProxy can override those methods, and both constructors inject its
 * context.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class OfflinePlanInfo implements RealmModel, com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface {
	/** 设备序列号 */
	@PrimaryKey
	public String deviceSerial;
	/** 是否启用计划 */
	public int enablePlan;
	/** 在线时间 */
	public String onlineBeginTime;
	/** 离线时间 */
	public String onlineEndTime;
	/** 在线周期 */
	public String onlineWeek;

	/**
	 * The cast and injection run only when this instance is a proxy subclass; a plain new instance
	 * skips them.
	 */
	public OfflinePlanInfo() {
		// Realm 代理对象需注入上下文
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getDeviceSerial() {
		return realmGet$deviceSerial();
	}

	public int getEnablePlan() {
		return realmGet$enablePlan();
	}

	public String getOnlineBeginTime() {
		return realmGet$onlineBeginTime();
	}

	public String getOnlineEndTime() {
		return realmGet$onlineEndTime();
	}

	public String getOnlineWeek() {
		return realmGet$onlineWeek();
	}

	public void setDeviceSerial(String deviceSerial) {
		realmSet$deviceSerial(deviceSerial);
	}

	public void setEnablePlan(int enablePlan) {
		realmSet$enablePlan(enablePlan);
	}

	public void setOnlineBeginTime(String onlineBeginTime) {
		realmSet$onlineBeginTime(onlineBeginTime);
	}

	public void setOnlineEndTime(String onlineEndTime) {
		realmSet$onlineEndTime(onlineEndTime);
	}

	public void setOnlineWeek(String onlineWeek) {
		realmSet$onlineWeek(onlineWeek);
	}

	/**
	 * Same proxy step as the no-argument constructor, then the serial is set through realmSet$ so
	 * that a proxy override receives it.
	 */
	public OfflinePlanInfo(String deviceSerial){
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$deviceSerial(deviceSerial);
	}

	@Override
	public String realmGet$deviceSerial() {
		return deviceSerial;
	}

	@Override
	public int realmGet$enablePlan() {
		return enablePlan;
	}

	@Override
	public String realmGet$onlineBeginTime() {
		return onlineBeginTime;
	}

	@Override
	public String realmGet$onlineEndTime() {
		return onlineEndTime;
	}

	@Override
	public String realmGet$onlineWeek() {
		return onlineWeek;
	}

	@Override
	public void realmSet$deviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	@Override
	public void realmSet$enablePlan(int enablePlan) {
		this.enablePlan = enablePlan;
	}

	@Override
	public void realmSet$onlineBeginTime(String onlineBeginTime) {
		this.onlineBeginTime = onlineBeginTime;
	}

	@Override
	public void realmSet$onlineEndTime(String onlineEndTime) {
		this.onlineEndTime = onlineEndTime;
	}

	@Override
	public void realmSet$onlineWeek(String onlineWeek) {
		this.onlineWeek = onlineWeek;
	}
}
