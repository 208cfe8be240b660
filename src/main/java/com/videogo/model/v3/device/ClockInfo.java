/*
 * Holds one device clock entry as a Realm model that can also be parcelled field by field. Its
 * primary key is derived: setDeviceSerial and setClockId each rebuild key from the current serial
 * and clock id. Every other setter only stores its value. Public getters and setters go through
 * the realmGet$/realmSet$ accessors, and compareTo orders entries by time of day.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_ClockInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class ClockInfo implements RealmModel, Comparable<ClockInfo>,
        com_videogo_model_v3_device_ClockInfoRealmProxyInterface {
    /**
     * The composite form lets the same clock id exist on several devices without a key clash.
     * There is no setKey, so outside direct field access the key changes only through generateKey
     * or realmSet$key.
     */
    @PrimaryKey
    public String key;     // deviceSerial + "|" + clockId
    public String deviceSerial;
    public int clockId;
    public int voiceId;
    public int playCount;
    public String clockName;
    public String time;
    public String period;
    public int enable;

    public ClockInfo() {
        // managed Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getClockId() {
        return realmGet$clockId();
    }

    public int getVoiceId() {
        return realmGet$voiceId();
    }

    public int getPlayCount() {
        return realmGet$playCount();
    }

    public String getClockName() {
        return realmGet$clockName();
    }

    public String getTime() {
        return realmGet$time();
    }

    public String getPeriod() {
        return realmGet$period();
    }

    public int getEnable() {
        return realmGet$enable();
    }

    /**
     * The key re-reads both halves, so it is complete only after both setters have run. Setting
     * serial "A1" first gives "A1|0", and then setClockId(3) makes it "A1|3".
     */
    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public void setClockId(int clockId) {
        realmSet$clockId(clockId);
        generateKey();
    }

    public void setVoiceId(int voiceId) {
        realmSet$voiceId(voiceId);
    }

    public void setPlayCount(int playCount) {
        realmSet$playCount(playCount);
    }

    public void setClockName(String clockName) {
        realmSet$clockName(clockName);
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public void setPeriod(String period) {
        realmSet$period(period);
    }

    public void setEnable(int enable) {
        realmSet$enable(enable);
    }

    private void generateKey() {
        // String concatenation turns a null serial into the text "null", so clock id 3 with no
        // serial yields "null|3" instead of failing.
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$clockId());
    }

    @Override
    public String toString() {
        return "ClockInfo{" +
                "key='" + realmGet$key() + '\'' +
                ", clockId=" + realmGet$clockId() +
                ", deviceSerial='" + realmGet$deviceSerial() + '\'' +
                ", clockName='" + realmGet$clockName() + '\'' +
                ", time='" + realmGet$time() + '\'' +
                ", period='" + realmGet$period() + '\'' +
                ", playCount=" + realmGet$playCount() +
                ", voiceId=" + realmGet$voiceId() +
                ", enable=" + realmGet$enable() +
                '}';
    }

    @Override
    public int compareTo(ClockInfo o) {
        // Expects time as "hours:minutes" in digits. A null time, a value without a colon or
        // non-numeric parts make this throw.
        String[] timei = getTime().split(":");
        // Converts to minutes since midnight. For example, "07:30" gives 7 * 60 + 30 = 450, which
        // sorts before "18:05" at 1085.
        long tinei = Long.parseLong(timei[0]) * 60 + Long.parseLong(timei[1]);
        String[] timej = o.getTime().split(":");
        long timejl = Long.parseLong(timej[0]) * 60 + Long.parseLong(timej[1]);
        // Only the time of day is compared, so two different clocks set to the same time compare
        // as 0.
        if (tinei > timejl)
            return 1;
        else if (tinei < timejl)
            return -1;
        else
            return 0;
    }

    @Override
    public int realmGet$clockId() {
        return clockId;
    }

    @Override
    public String realmGet$clockName() {
        return clockName;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$enable() {
        return enable;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$period() {
        return period;
    }

    @Override
    public int realmGet$playCount() {
        return playCount;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$voiceId() {
        return voiceId;
    }

    /**
     * The realmSet$ methods store raw values without calling generateKey. The parcel wrapper
     * relies on this to restore key exactly as written.
     */
    @Override
    public void realmSet$clockId(int clockId) {
        this.clockId = clockId;
    }

    @Override
    public void realmSet$clockName(String clockName) {
        this.clockName = clockName;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$enable(int enable) {
        this.enable = enable;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$period(String period) {
        this.period = period;
    }

    @Override
    public void realmSet$playCount(int playCount) {
        this.playCount = playCount;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$voiceId(int voiceId) {
        this.voiceId = voiceId;
    }
}
