/*
 * Parcel bean describing one detector channel under a main device: name, model, version and
 * location strings, numeric status codes, and at-home, away and sleep flags. Each value has a
 * plain getter and setter, which the Parcel wrapper calls to copy it. No setter checks or converts
 * its value.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ResourceDetectorInfo {

    public String      channelName;        //设备名称
    public String      version;            //版本号
    public String      channelType;        //设备型号
    public String      superSerial;        //所属主设备序列号
    /**
     * State and alarm status are kept as raw int codes, and nothing in this class limits their
     * range.
     */
    public int         channelState;       //设备状态
    public int         alarmEnableStatus;  //撤防状态
    /**
     * extInt and extStr are copied by the Parcel wrapper like every other field; this class only
     * stores them and gives them no meaning.
     */
    public int         extInt;             //扩展int信息
    public String      extStr;             //扩展字符串信息
    /**
     * This and the other two boolean flags travel through the Parcel as 1 or 0.
     */
    public boolean     atHomeEnable;       //是否在家
    public int         uvStatus;           //紫外线状态
    /**
     * This int and the two like it below are stored and returned unchanged, with no default other
     * than 0.
     */
    public int         iwcStatus;
    public int         zfStatus;
    public boolean     outerEnable;        //是否外出
    public String      location;           //设备所在位置
    public int         olStatus;
    public boolean     sleepEnable;        //是否休眠

    /**
     * Getters return the stored field as it is. The boolean fields use the is prefix, which is the
     * name the Parcel wrapper calls.
     */
    public int getAlarmEnableStatus() {
        return alarmEnableStatus;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelState() {
        return channelState;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getExtInt() {
        return extInt;
    }

    public String getExtStr() {
        return extStr;
    }

    public int getIwcStatus() {
        return iwcStatus;
    }

    public String getLocation() {
        return location;
    }

    public int getOlStatus() {
        return olStatus;
    }

    public String getSuperSerial() {
        return superSerial;
    }

    public int getUvStatus() {
        return uvStatus;
    }

    public String getVersion() {
        return version;
    }

    public int getZfStatus() {
        return zfStatus;
    }

    public boolean isAtHomeEnable() {
        return atHomeEnable;
    }

    public boolean isOuterEnable() {
        return outerEnable;
    }

    public boolean isSleepEnable() {
        return sleepEnable;
    }

    /**
     * Setters assign without checks, so any int code or null string is accepted and stored.
     */
    public void setAlarmEnableStatus(int alarmEnableStatus) {
        this.alarmEnableStatus = alarmEnableStatus;
    }

    public void setAtHomeEnable(boolean atHomeEnable) {
        this.atHomeEnable = atHomeEnable;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelState(int channelState) {
        this.channelState = channelState;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setExtInt(int extInt) {
        this.extInt = extInt;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }

    public void setIwcStatus(int iwcStatus) {
        this.iwcStatus = iwcStatus;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOlStatus(int olStatus) {
        this.olStatus = olStatus;
    }

    public void setOuterEnable(boolean outerEnable) {
        this.outerEnable = outerEnable;
    }

    public void setSleepEnable(boolean sleepEnable) {
        this.sleepEnable = sleepEnable;
    }

    public void setSuperSerial(String superSerial) {
        this.superSerial = superSerial;
    }

    public void setUvStatus(int uvStatus) {
        this.uvStatus = uvStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZfStatus(int zfStatus) {
        this.zfStatus = zfStatus;
    }
}
