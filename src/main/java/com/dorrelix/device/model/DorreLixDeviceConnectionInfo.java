/*
 * Holds one device's connection details as a Realm model that Parceler serializes through bean
 * accessors: the device serial, three IP strings, six ports, a NAT type and a UPnP flag. Each
 * public getter and setter goes through the matching realmGet$ or realmSet$ method, which here
 * just reads or writes the field. Routing through those methods lets a Realm proxy subclass that
 * overrides them read and write the stored row instead. Both constructors inject the Realm object
 * context only when the instance is such a proxy.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceConnectionInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler use the public getters and setters rather than the fields, so
 * the isUpnp field is handled through isUpnp() and setUpnp().
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DorreLixDeviceConnectionInfo implements RealmModel,
        com_dorrelix_device_model_DorreLixDeviceConnectionInfoRealmProxyInterface {
    /**
     * One stored row per deviceSerial. This is also the key field registered in
     * DorreLixDeviceConnectionInfoDao.
     */
    @PrimaryKey
    private String deviceSerial;
    /**
     * The IP strings stay null until set. The Parcelable wrapper writes them with writeString,
     * which accepts null.
     */
    private String localIp;
    private String natIp;
    private String wanIp;
    /**
     * Ports are ints that default to 0, so an unset port cannot be told apart from a port stored
     * as 0.
     */
    private int localRtspPort;
    private int natRtspPort;
    private int localCmdPort;
    private int natCmdPort;
    private int localStreamPort;
    private int natStreamPort;
    /**
     * natType is a plain int, and nothing in this class checks its range.
     */
    private int natType;
    /**
     * The field is named isUpnp, but its bean accessors are isUpnp() and setUpnp(). The realmGet$
     * and realmSet$ pair keeps the field name.
     */
    private boolean isUpnp;

    /**
     * Only a Realm proxy instance gets its object context injected. An object built with plain new
     * skips the call and stays unmanaged.
     */
    public DorreLixDeviceConnectionInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The primary key is set after the context step, so a proxy already has its context when the
     * key is written through realmSet$deviceSerial.
     */
    public DorreLixDeviceConnectionInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * The getters and setters delegate rather than touching fields, so their behaviour follows any
     * subclass override of the realmGet$ and realmSet$ methods.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getLocalIp() {
        return realmGet$localIp();
    }

    public void setLocalIp(String localIp) {
        realmSet$localIp(localIp);
    }

    public String getNatIp() {
        return realmGet$natIp();
    }

    public void setNatIp(String natIp) {
        realmSet$natIp(natIp);
    }

    public String getWanIp() {
        return realmGet$wanIp();
    }

    public void setWanIp(String wanIp) {
        realmSet$wanIp(wanIp);
    }

    public int getLocalRtspPort() {
        return realmGet$localRtspPort();
    }

    public void setLocalRtspPort(int localRtspPort) {
        realmSet$localRtspPort(localRtspPort);
    }

    public int getNatRtspPort() {
        return realmGet$natRtspPort();
    }

    public void setNatRtspPort(int natRtspPort) {
        realmSet$natRtspPort(natRtspPort);
    }

    public int getLocalCmdPort() {
        return realmGet$localCmdPort();
    }

    public void setLocalCmdPort(int localCmdPort) {
        realmSet$localCmdPort(localCmdPort);
    }

    public int getNatCmdPort() {
        return realmGet$natCmdPort();
    }

    public void setNatCmdPort(int natCmdPort) {
        realmSet$natCmdPort(natCmdPort);
    }

    public int getLocalStreamPort() {
        return realmGet$localStreamPort();
    }

    public void setLocalStreamPort(int localStreamPort) {
        realmSet$localStreamPort(localStreamPort);
    }

    public int getNatStreamPort() {
        return realmGet$natStreamPort();
    }

    public void setNatStreamPort(int natStreamPort) {
        realmSet$natStreamPort(natStreamPort);
    }

    public int getNatType() {
        return realmGet$natType();
    }

    public void setNatType(int natType) {
        realmSet$natType(natType);
    }

    public boolean isUpnp() {
        return realmGet$isUpnp();
    }

    /**
     * Takes the bean-style name upnp but stores into isUpnp through realmSet$isUpnp.
     */
    public void setUpnp(boolean upnp) {
        realmSet$isUpnp(upnp);
    }

    /**
     * These realmGet$ and realmSet$ pairs implement the proxy interface and are the only methods
     * here that touch the fields directly.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public String realmGet$localIp() {
        return localIp;
    }

    @Override
    public void realmSet$localIp(String localIp) {
        this.localIp = localIp;
    }

    @Override
    public String realmGet$natIp() {
        return natIp;
    }

    @Override
    public void realmSet$natIp(String natIp) {
        this.natIp = natIp;
    }

    @Override
    public String realmGet$wanIp() {
        return wanIp;
    }

    @Override
    public void realmSet$wanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    @Override
    public int realmGet$localRtspPort() {
        return localRtspPort;
    }

    @Override
    public void realmSet$localRtspPort(int localRtspPort) {
        this.localRtspPort = localRtspPort;
    }

    @Override
    public int realmGet$natRtspPort() {
        return natRtspPort;
    }

    @Override
    public void realmSet$natRtspPort(int natRtspPort) {
        this.natRtspPort = natRtspPort;
    }

    @Override
    public int realmGet$localCmdPort() {
        return localCmdPort;
    }

    @Override
    public void realmSet$localCmdPort(int localCmdPort) {
        this.localCmdPort = localCmdPort;
    }

    @Override
    public int realmGet$natCmdPort() {
        return natCmdPort;
    }

    @Override
    public void realmSet$natCmdPort(int natCmdPort) {
        this.natCmdPort = natCmdPort;
    }

    @Override
    public int realmGet$localStreamPort() {
        return localStreamPort;
    }

    @Override
    public void realmSet$localStreamPort(int localStreamPort) {
        this.localStreamPort = localStreamPort;
    }

    @Override
    public int realmGet$natStreamPort() {
        return natStreamPort;
    }

    @Override
    public void realmSet$natStreamPort(int natStreamPort) {
        this.natStreamPort = natStreamPort;
    }

    @Override
    public int realmGet$natType() {
        return natType;
    }

    @Override
    public void realmSet$natType(int natType) {
        this.natType = natType;
    }

    @Override
    public boolean realmGet$isUpnp() {
        return isUpnp;
    }

    @Override
    public void realmSet$isUpnp(boolean isUpnp) {
        this.isUpnp = isUpnp;
    }
}
