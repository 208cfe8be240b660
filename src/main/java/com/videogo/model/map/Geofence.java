/*
 * Realm-stored geofence record keyed by id, also parcelable by field through Parceler. The public
 * getters and setters route through the realmGet$/realmSet$ methods; here those only read and
 * write the fields, but a Realm proxy subclass may override them, so other code (GeofenceDao,
 * Geofence$$Parcelable) uses the accessors rather than the fields.
 */
package com.videogo.model.map;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_map_GeofenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class Geofence implements RealmModel, com_videogo_model_map_GeofenceRealmProxyInterface {
    /**
     * Realm primary key; GeofenceDao also marks id as the key field of its model holder.
     */
    @PrimaryKey
    public int id;
    public String deviceSerial;
    /**
     * Parceled through Java serialization by Geofence$$Parcelable.
     */
    public Geofencing ext;
    public String extType;
    public String localIndex;

    /**
     * For a plain new Geofence the instanceof check fails and nothing runs, so id starts at 0 and
     * the other fields at null.
     */
    public Geofence(){
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        // Getters read through realmGet$ so a proxy subclass can supply stored values.
        return realmGet$id();
    }

    public void setId(int id) {
        // Setters write through realmSet$ for the same reason.
        realmSet$id(id);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public Geofencing getExt() {
        return realmGet$ext();
    }

    public void setExt(Geofencing ext) {
        realmSet$ext(ext);
    }

    public String getExtType() {
        return realmGet$extType();
    }

    public void setExtType(String extType) {
        realmSet$extType(extType);
    }

    public String getLocalIndex() {
        return realmGet$localIndex();
    }

    public void setLocalIndex(String localIndex) {
        realmSet$localIndex(localIndex);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public Geofencing realmGet$ext() {
        return ext;
    }

    @Override
    public void realmSet$ext(Geofencing ext) {
        this.ext = ext;
    }

    @Override
    public String realmGet$extType() {
        return extType;
    }

    @Override
    public void realmSet$extType(String extType) {
        this.extType = extType;
    }

    @Override
    public String realmGet$localIndex() {
        return localIndex;
    }

    @Override
    public void realmSet$localIndex(String localIndex) {
        this.localIndex = localIndex;
    }
}
