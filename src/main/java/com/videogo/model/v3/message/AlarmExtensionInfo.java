/*
 * Alarm extension record that Realm stores under its alarmId and that Parceler serializes through
 * its fields. Here the realmGet$ and realmSet$ methods only read and write the plain fields, and
 * the Parcelable wrapper and the DAO call these methods rather than the fields.
 */
package com.videogo.model.v3.message;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_AlarmExtensionInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class AlarmExtensionInfo implements RealmModel,
        com_videogo_model_v3_message_AlarmExtensionInfoRealmProxyInterface {
    @PrimaryKey
    public String alarmId ;
    public String desc ;
    public String type ;

    public AlarmExtensionInfo() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new instance starts with an empty alarmId rather than null.
        realmSet$alarmId("");
    }

    @Override
    public String realmGet$alarmId() {
        return alarmId;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$alarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
