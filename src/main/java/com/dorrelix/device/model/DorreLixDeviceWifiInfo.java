/*
 * Holds a device's Wi-Fi details, namely serial, network name and type, address, mask, gateway,
 * signal strength and SSID, as one object that Realm stores, Gson maps from JSON and Parceler
 * carries. Each public getter and setter forwards to a realmGet$ or realmSet$ method, and only
 * those methods touch the private fields. Overriding a realmGet$/realmSet$ pair therefore
 * redirects every access to that property. Both constructors check for a RealmObjectProxy and, if
 * so, call realm$injectObjectContext before anything else.
 */
package com.dorrelix.device.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceWifiInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization fits the generated wrapper, which goes through the getters and setters rather
 * than the fields.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DorreLixDeviceWifiInfo implements RealmModel, com_dorrelix_device_model_DorreLixDeviceWifiInfoRealmProxyInterface {

    /**
     * deviceSerial is the Realm primary key, and in JSON it is taken from the key subSerial.
     */
    @PrimaryKey
    @SerializedName("subSerial")
    private String deviceSerial;

    private String netName;

    private String netType;

    private String addr;

    private String mask;

    private String gateway;

    /**
     * signal is a primitive int, so it is 0 until set and can never be null, unlike the String
     * fields.
     */
    private int signal;

    private String ssid;

    /**
     * This constructor sets no field; the parcel read and the DAO copy both start from it and fill
     * every property afterwards.
     */
    public DorreLixDeviceWifiInfo(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * The key is set after the proxy check, so a proxy instance gets its context injected before
     * this first write.
     */
    public DorreLixDeviceWifiInfo(String deviceSerial){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * 获得地址
     * @return 地址
     */
    public String getAddr() {
        return realmGet$addr();
    }

    public void setAddr(String addr) {
        realmSet$addr(addr);
    }

    /**
     * 获得设备序列号
     * @return 设备序列号
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * 网关
     * @return 网关地址
     */
    public String getGateway() {
        return realmGet$gateway();
    }

    public void setGateway(String gateway) {
        realmSet$gateway(gateway);
    }

    /**
     * 获得掩码
     * @return 掩码
     */
    public String getMask() {
        return realmGet$mask();
    }

    public void setMask(String mask) {
        realmSet$mask(mask);
    }

    /**
     * 获得网络名称
     * @return 网络名称
     */
    public String getNetName() {
        return realmGet$netName();
    }

    public void setNetName(String netName) {
        realmSet$netName(netName);
    }

    /**
     * 网络类型
     * @return 网络类型
     */
    public String getNetType() {
        return realmGet$netType();
    }

    public void setNetType(String netType) {
        realmSet$netType(netType);
    }

    /**
     * 获取信号强度
     * @return 信号强度
     */
    public int getSignal() {
        return realmGet$signal();
    }

    public void setSignal(int signal) {
        realmSet$signal(signal);
    }

    /**
     * 名称
     * @return 名称
     */
    public String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    /**
     * These realmGet$/realmSet$ methods implement the generated proxy interface; the public
     * getters and setters above all route through them.
     */
    @Override
    public String realmGet$addr() {
        return addr;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$gateway() {
        return gateway;
    }

    @Override
    public String realmGet$mask() {
        return mask;
    }

    @Override
    public String realmGet$netName() {
        return netName;
    }

    @Override
    public String realmGet$netType() {
        return netType;
    }

    @Override
    public int realmGet$signal() {
        return signal;
    }

    @Override
    public String realmGet$ssid() {
        return ssid;
    }

    @Override
    public void realmSet$addr(String addr) {
        this.addr = addr;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$gateway(String gateway) {
        this.gateway = gateway;
    }

    @Override
    public void realmSet$mask(String mask) {
        this.mask = mask;
    }

    @Override
    public void realmSet$netName(String netName) {
        this.netName = netName;
    }

    @Override
    public void realmSet$netType(String netType) {
        this.netType = netType;
    }

    @Override
    public void realmSet$signal(int signal) {
        this.signal = signal;
    }

    @Override
    public void realmSet$ssid(String ssid) {
        this.ssid = ssid;
    }
}
