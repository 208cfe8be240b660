/*
 * Holds one automation scene as a Realm object keyed by automationId, which Parceler serializes
 * through its getters and setters. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method instead of the field. A Realm proxy subclass that overrides those
 * accessors therefore reads and writes its stored row, while a plain instance uses its own fields.
 */
package com.videogo.model.v3.smart;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 自动化场景
 *
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class AutoSceneInfo implements RealmModel, com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface {
    /**
     * An int primary key, so an instance whose id was never set carries 0, and two objects with
     * the same value share one key.
     */
    @PrimaryKey
    public int automationId;
    public String deviceSerial;
    public String des;
    /**
     * A String here, unlike the int channelNo on SceneDevice, so the two models do not convert
     * channel numbers the same way.
     */
    public String channelNo;
    public String automationName;
    public String icon;

    /**
     * Parceler's read and the DAO copy both create instances through this public no-argument
     * constructor.
     */
    public AutoSceneInfo() {
        // Realm-managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAutomationId() {
        return realmGet$automationId();
    }

    public void setAutomationId(int automationId) {
        realmSet$automationId(automationId);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getAutomationName() {
        return realmGet$automationName();
    }

    public void setAutomationName(String automationName) {
        realmSet$automationName(automationName);
    }

    public String getDes() {
        return realmGet$des();
    }

    public void setDes(String des) {
        realmSet$des(des);
    }

    public String getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(String channelNo) {
        realmSet$channelNo(channelNo);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    /**
     * The realmGet$ and realmSet$ methods touch only the raw fields, with no other logic, because
     * a proxy replaces them wholesale to reach the database.
     */
    @Override
    public int realmGet$automationId() {
        return automationId;
    }

    @Override
    public String realmGet$automationName() {
        return automationName;
    }

    @Override
    public String realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$des() {
        return des;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$automationId(int automationId) {
        this.automationId = automationId;
    }

    @Override
    public void realmSet$automationName(String automationName) {
        this.automationName = automationName;
    }

    @Override
    public void realmSet$channelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$des(String des) {
        this.des = des;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }
}
