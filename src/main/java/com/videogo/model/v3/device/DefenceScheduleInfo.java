/*
 * Holds one device's defence schedule as a Realm model whose primary key is deviceSerial. Parceler
 * also serializes it as a bean through its getters and setters. Both constructors apply the same
 * defaults. Every getter and setter goes through the realmGet$/realmSet$ methods instead of the
 * fields, so a Realm-managed subclass that overrides those methods sees each access. A plain
 * instance just reads and writes its own fields.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DefenceScheduleInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DefenceScheduleInfo implements RealmModel,
        com_videogo_model_v3_device_DefenceScheduleInfoRealmProxyInterface {

    /**
     * Records with equal serials share one primary key, so they map to one stored row. The field
     * stays null after the no-argument constructor until it is set.
     */
    @PrimaryKey
    public String deviceSerial;// pk

    public int defencePlanEnable;
    public String defenceStartTime;
    public String defenceStopTime;
    public String defencePeriod;

    /**
     * A Realm proxy gets its object context before the defaults are written. Those writes go
     * through realmSet$, which a proxy can override.
     */
    public DefenceScheduleInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The String constructor repeats these same four defaults, so a change to one set has to
        // be made to the other as well.
        realmSet$defenceStartTime("00:00");
        realmSet$defenceStopTime("n00:00");
        realmSet$defencePeriod("0,1,2,3,4,5,6");
        realmSet$defencePlanEnable(0);
    }

    public String getDefencePeriod() {
        return realmGet$defencePeriod();
    }

    public int getDefencePlanEnable() {
        return realmGet$defencePlanEnable();
    }

    public String getDefenceStartTime() {
        return realmGet$defenceStartTime();
    }

    public String getDefenceStopTime() {
        return realmGet$defenceStopTime();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDefencePeriod(String defencePeriod) {
        realmSet$defencePeriod(defencePeriod);
    }

    /**
     * Takes a primitive int, so the plan flag can never be null. A new instance holds 0 until this
     * is called.
     */
    public void setDefencePlanEnable(int defencePlanEnable) {
        realmSet$defencePlanEnable(defencePlanEnable);
    }

    public void setDefenceStartTime(String defenceStartTime) {
        realmSet$defenceStartTime(defenceStartTime);
    }

    public void setDefenceStopTime(String defenceStopTime) {
        realmSet$defenceStopTime(defenceStopTime);
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * Applies the defaults first and the serial last. A record made this way has its key and a
     * complete schedule at once.
     */
    public DefenceScheduleInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$defenceStartTime("00:00");
        realmSet$defenceStopTime("n00:00");
        realmSet$defencePeriod("0,1,2,3,4,5,6");
        realmSet$defencePlanEnable(0);
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * These realmGet$/realmSet$ implementations satisfy the proxy interface by reading and writing
     * the public fields directly. The getters and setters above delegate to them.
     */
    @Override
    public String realmGet$defencePeriod() {
        return defencePeriod;
    }

    @Override
    public int realmGet$defencePlanEnable() {
        return defencePlanEnable;
    }

    @Override
    public String realmGet$defenceStartTime() {
        return defenceStartTime;
    }

    @Override
    public String realmGet$defenceStopTime() {
        return defenceStopTime;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$defencePeriod(String defencePeriod) {
        this.defencePeriod = defencePeriod;
    }

    @Override
    public void realmSet$defencePlanEnable(int defencePlanEnable) {
        this.defencePlanEnable = defencePlanEnable;
    }

    @Override
    public void realmSet$defenceStartTime(String defenceStartTime) {
        this.defenceStartTime = defenceStartTime;
    }

    @Override
    public void realmSet$defenceStopTime(String defenceStopTime) {
        this.defenceStopTime = defenceStopTime;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

}
