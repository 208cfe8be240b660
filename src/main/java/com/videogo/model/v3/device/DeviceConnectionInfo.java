/*
 * Holds one device's connection endpoints as a Realm model keyed by serial. The values are a
 * serial; local, NAT and WAN addresses; command, RTSP and stream ports on the local and NAT sides;
 * a NAT type; and a UPnP flag. Parceler serializes the model through its getters and setters. Each
 * getter and setter forwards to a realmGet$ or realmSet$ method, which here reads or writes the
 * public field, so a Realm proxy subclass can intercept every access. Two conversion methods copy
 * all twelve values to and from the device-SDK form.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceConnectionInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface {
    /**
     * This is the Realm primary key, and DeviceConnectionInfoDao also registers it as its key
     * field.
     */
    @PrimaryKey
    public String deviceSerial;
    /**
     * Read and write these through the accessors, not directly. Every getter and setter routes
     * through a realmGet$/realmSet$ method that a RealmObjectProxy subclass can override, and
     * direct field access would skip such an override.
     */
    public String localIp;
    public int localCmdPort;
    public int localRtspPort;
    public int localStreamPort;
    /**
     * The field is named isUpnp, while its setter is setUpnp. The realm accessors and the DAO's
     * ModelField both use the field name isUpnp.
     */
    public boolean isUpnp;
    public String wanIp;
    public int natRtspPort;
    public String natIp;
    public int natCmdPort;
    public int natStreamPort;
    public int natType;

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getLocalCmdPort() {
        return realmGet$localCmdPort();
    }

    public String getLocalIp() {
        return realmGet$localIp();
    }

    public int getLocalRtspPort() {
        return realmGet$localRtspPort();
    }

    public int getLocalStreamPort() {
        return realmGet$localStreamPort();
    }

    public int getNatCmdPort() {
        return realmGet$natCmdPort();
    }

    public String getNatIp() {
        return realmGet$natIp();
    }

    public int getNatRtspPort() {
        return realmGet$natRtspPort();
    }

    public int getNatStreamPort() {
        return realmGet$natStreamPort();
    }

    public int getNatType() {
        return realmGet$natType();
    }

    public String getWanIp() {
        return realmGet$wanIp();
    }

    public boolean isUpnp() {
        return realmGet$isUpnp();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setLocalCmdPort(int localCmdPort) {
        realmSet$localCmdPort(localCmdPort);
    }

    public void setLocalIp(String localIp) {
        realmSet$localIp(localIp);
    }

    public void setLocalRtspPort(int localRtspPort) {
        realmSet$localRtspPort(localRtspPort);
    }

    public void setLocalStreamPort(int localStreamPort) {
        realmSet$localStreamPort(localStreamPort);
    }

    public void setNatCmdPort(int natCmdPort) {
        realmSet$natCmdPort(natCmdPort);
    }

    public void setNatIp(String natIp) {
        realmSet$natIp(natIp);
    }

    public void setNatRtspPort(int natRtspPort) {
        realmSet$natRtspPort(natRtspPort);
    }

    public void setNatStreamPort(int natStreamPort) {
        realmSet$natStreamPort(natStreamPort);
    }

    public void setNatType(int natType) {
        realmSet$natType(natType);
    }

    public void setUpnp(boolean upnp) {
        realmSet$isUpnp(upnp);
    }

    public void setWanIp(String wanIp) {
        realmSet$wanIp(wanIp);
    }

    /**
     * When the instance is itself a RealmObjectProxy, its object context is injected before
     * anything else touches it. For a plain instance the constructor does nothing, so strings
     * start null and ints start at 0.
     */
    public DeviceConnectionInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Same proxy check as the no-argument constructor. The serial is then set through realmSet$,
     * so a proxy's override receives it.
     */
    public DeviceConnectionInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * These realmGet$/realmSet$ methods implement the proxy interface by reading and writing the
     * plain fields. They are the single point that all the public getters and setters rely on.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public boolean realmGet$isUpnp() {
        return isUpnp;
    }

    @Override
    public int realmGet$localCmdPort() {
        return localCmdPort;
    }

    @Override
    public String realmGet$localIp() {
        return localIp;
    }

    @Override
    public int realmGet$localRtspPort() {
        return localRtspPort;
    }

    @Override
    public int realmGet$localStreamPort() {
        return localStreamPort;
    }

    @Override
    public int realmGet$natCmdPort() {
        return natCmdPort;
    }

    @Override
    public String realmGet$natIp() {
        return natIp;
    }

    @Override
    public int realmGet$natRtspPort() {
        return natRtspPort;
    }

    @Override
    public int realmGet$natStreamPort() {
        return natStreamPort;
    }

    @Override
    public int realmGet$natType() {
        return natType;
    }

    @Override
    public String realmGet$wanIp() {
        return wanIp;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$isUpnp(boolean isUpnp) {
        this.isUpnp = isUpnp;
    }

    @Override
    public void realmSet$localCmdPort(int localCmdPort) {
        this.localCmdPort = localCmdPort;
    }

    @Override
    public void realmSet$localIp(String localIp) {
        this.localIp = localIp;
    }

    @Override
    public void realmSet$localRtspPort(int localRtspPort) {
        this.localRtspPort = localRtspPort;
    }

    @Override
    public void realmSet$localStreamPort(int localStreamPort) {
        this.localStreamPort = localStreamPort;
    }

    @Override
    public void realmSet$natCmdPort(int natCmdPort) {
        this.natCmdPort = natCmdPort;
    }

    @Override
    public void realmSet$natIp(String natIp) {
        this.natIp = natIp;
    }

    @Override
    public void realmSet$natRtspPort(int natRtspPort) {
        this.natRtspPort = natRtspPort;
    }

    @Override
    public void realmSet$natStreamPort(int natStreamPort) {
        this.natStreamPort = natStreamPort;
    }

    @Override
    public void realmSet$natType(int natType) {
        this.natType = natType;
    }

    @Override
    public void realmSet$wanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceConnectionInfo(DorreLixDeviceConnectionInfo info) {
        if (info == null) {
            return;
        }
        // The serial is copied as well, so this object takes on the source's primary key value.
        // Every other field is overwritten too, with no merging of values that are missing in the
        // source.
        setDeviceSerial(info.getDeviceSerial());
        setLocalCmdPort(info.getLocalCmdPort());
        setLocalIp(info.getLocalIp());
        setLocalRtspPort(info.getLocalRtspPort());
        setLocalStreamPort(info.getLocalStreamPort());
        setNatCmdPort(info.getNatCmdPort());
        setNatIp(info.getNatIp());
        setNatRtspPort(info.getNatRtspPort());
        setNatStreamPort(info.getNatStreamPort());
        setNatType(info.getNatType());
        setUpnp(info.isUpnp());
        setWanIp(info.getWanIp());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceConnectionInfo toDorreLixDeviceConnectionInfo() {
        // A new device-SDK object receives all twelve values through the getters, so a proxy's
        // stored values are what get read. The result is a separate object, and setting its fields
        // later leaves this one unchanged.
        DorreLixDeviceConnectionInfo info = new DorreLixDeviceConnectionInfo();
        info.setDeviceSerial(getDeviceSerial());
        info.setLocalIp(getLocalIp());
        info.setNatIp(getNatIp());
        info.setWanIp(getWanIp());
        info.setLocalRtspPort(getLocalRtspPort());
        info.setNatRtspPort(getNatRtspPort());
        info.setLocalCmdPort(getLocalCmdPort());
        info.setNatCmdPort(getNatCmdPort());
        info.setLocalStreamPort(getLocalStreamPort());
        info.setNatStreamPort(getNatStreamPort());
        info.setNatType(getNatType());
        info.setUpnp(isUpnp());
        return info;
    }
}
