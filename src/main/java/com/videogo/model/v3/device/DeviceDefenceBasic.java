/*
 * Holds three strings named week, startTime and endTime in a Realm model that has no primary key,
 * and Parceler serializes it field by field. Getters and setters forward to realmGet$/realmSet$
 * methods that read and write the public fields, so a Realm proxy subclass can intercept every
 * access.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceDefenceBasicRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceDefenceBasic implements RealmModel,
        com_videogo_model_v3_device_DeviceDefenceBasicRealmProxyInterface {
    public String endTime;
    public String startTime;
    public String week;

    /**
     * For a RealmObjectProxy the object context is injected here. For a plain instance nothing
     * happens, so all three strings start as null.
     */
    public DeviceDefenceBasic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public String getWeek() {
        return realmGet$week();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public void setWeek(String week) {
        realmSet$week(week);
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$week() {
        return week;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$week(String week) {
        this.week = week;
    }
}
