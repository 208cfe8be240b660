/*
 * Realm-backed link row recording that a device serial belongs to a numeric group, with a String
 * primary key built from both values. The public setters update one value and then rebuild key.
 * The realmGet$/realmSet$ methods only read or write a single field and leave key as it is.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceGroupRelationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class DeviceGroupRelation implements RealmModel,
        com_videogo_model_v3_device_DeviceGroupRelationRealmProxyInterface {

    @PrimaryKey
    public String key;

    public int groupId;
    public String deviceSerial;

    /**
     * For example, groupId 5 and serial "AB" give 5 + 124 = 129, so the key becomes "129AB".
     */
    private void generateKey(){
        // '|' is a char here, so it is added to groupId as the number 124
        realmSet$key(realmGet$groupId() + '|' + realmGet$deviceSerial());
    }

    public DeviceGroupRelation() {
        // When Realm instantiates a proxy subclass, this call attaches it to its Realm context
        // before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public DeviceGroupRelation(int groupId, String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$groupId(groupId);
        realmSet$deviceSerial(deviceSerial);
        // This runs only after both values are set, because the key reads both of them.
        generateKey();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
        generateKey();
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
