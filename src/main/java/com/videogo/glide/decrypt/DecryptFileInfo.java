/*
 * Holds what DecryptFileOpener needs to resolve a password: a device serial for the provider
 * lookup, and a checksum compared with twice-MD5 digests of candidate passwords.
 */
package com.videogo.glide.decrypt;

public class DecryptFileInfo {
    public String deviceSerial;
    /**
     * May be empty; the opener then uses the provider's default entry instead, and the checksum
     * stored in the file's header can still override it.
     */
    public String checkSum;
    public String alarmId;

    public DecryptFileInfo() {
    }

    public DecryptFileInfo(String deviceSerial, String checkSum) {
        this(deviceSerial, checkSum, null);
    }

    public DecryptFileInfo(String deviceSerial, String checkSum, String alarmId) {
        this.deviceSerial = deviceSerial;
        this.checkSum = checkSum;
        this.alarmId = alarmId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setCheckSum(String str) {
        this.checkSum = str;
    }

    public void setDeviceSerial(String str) {
        this.deviceSerial = str;
    }
}
