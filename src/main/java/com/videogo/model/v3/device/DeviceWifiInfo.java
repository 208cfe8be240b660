/*
 * Holds one device's network details (serial, network name and type, address, mask, gateway,
 * signal strength and SSID). It serves as a Realm-stored row, a Gson-parsed JSON object and a
 * Parceler bean, which moves data through its getters and setters. The two conversion methods copy
 * the same eight fields to and from DorreLixDeviceWifiInfo, so the app form and the device-SDK
 * form stay in step.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceWifiInfo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceWifiInfo implements RealmModel {

    /**
     * Realm's primary key, so there is one row per serial; in JSON the value is read from and
     * written to the subSerial key.
     */
    @PrimaryKey
    @SerializedName("subSerial")
    public String deviceSerial;
    public String netName;
    public String netType;
    public String addr;

    /**
     * Mask地址
     */
    public String mask;

    /**
     * 网关
     */
    public String gateway;

    /**
     * A primitive, so an absent value reads as 0 rather than null.
     */
    public int signal;

    public String ssid;

    /**
     * Needed by Realm and by the parcel reader, which creates an empty instance and then fills it
     * through the setters.
     */
    public DeviceWifiInfo() {
    }

    public DeviceWifiInfo(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceWifiInfo(DorreLixDeviceWifiInfo info) {
        if (info == null) {
            return;
        }
        // Every field is overwritten, the primary key included, and null values from the source
        // replace the current ones.
        setDeviceSerial(info.getDeviceSerial());
        setNetName(info.getNetName());
        setNetType(info.getNetType());
        setAddr(info.getAddr());
        setSignal(info.getSignal());
        setSsid(info.getSsid());
        setGateway(info.getGateway());
        setMask(info.getMask());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceWifiInfo toDorreLixDeviceWifiInfo() {
        // A new object is built on each call, so later changes to it do not reach this instance.
        DorreLixDeviceWifiInfo info = new DorreLixDeviceWifiInfo();
        info.setAddr(getAddr());
        info.setDeviceSerial(getDeviceSerial());
        info.setGateway(getGateway());
        info.setMask(getMask());
        info.setNetName(getNetName());
        info.setNetType(getNetType());
        info.setSignal(getSignal());
        info.setSsid(getSsid());
        return info;
    }
}
