/*
 * Holds one group-device record as a Realm-persisted bean with a group id, a family id and a
 * device serial. The values are reached through plain getters and setters, which the Parcel
 * wrapper and the DAO both use.
 */
package com.dorrelix.family.model.group;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DorreLixGroupDeviceInfo implements RealmModel {
    public String getDeviceSerial() {
        return deviceSerial;
    }

    public long getFamilyId() {
        return familyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    //组ID
    private int groupId;

    /**
     * As the primary key, each familyId can appear in at most one stored record.
     */
    @PrimaryKey
    private long familyId;

    private String deviceSerial;
}
