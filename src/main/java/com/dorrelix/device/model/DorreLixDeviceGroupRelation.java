package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * 分组与设备的关系
 */
@RealmClass
public class DorreLixDeviceGroupRelation implements RealmModel {

    @PrimaryKey
    public String key; //key is built from groupId and deviceSerial in generateKey()
    public int groupId;
    public String deviceSerial;

    /**
     * Realm needs a public no-argument constructor; key stays null until a setter runs or the
     * field is assigned directly.
     */
    public DorreLixDeviceGroupRelation() {

    }

    public DorreLixDeviceGroupRelation(int groupId, String deviceSerial) {
        this.groupId = groupId;
        this.deviceSerial = deviceSerial;
        generateKey();
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getKey() {
        return key;
    }

    /**
     * Both setters rebuild key so the primary key tracks groupId and deviceSerial.
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        generateKey();
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
        generateKey();
    }

    /**
     * Example: groupId 5 and serial "AB" give 5 + 124 = 129, then "129AB".
     */
    private void generateKey() {
        // '|' is added to groupId as a number before the serial is appended
        key = groupId + '|' + deviceSerial;
    }
}
