/*
 * Stores one video quality option as a name, a stream type and a level. The public getters and
 * setters go through the realmGet$ and realmSet$ methods, so a Realm proxy subclass that overrides
 * those methods takes over storage. On a plain instance, those methods simply read and write the
 * three fields below.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixVideoQualityInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization has Parceler move the object through its getters and setters, which is how
 * the matching $$Parcelable class reads and writes it.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DorreLixVideoQualityInfo implements RealmModel,
        com_dorrelix_device_model_DorreLixVideoQualityInfoRealmProxyInterface {

    private int videoLevel;
    private int streamType;
    private String videoQualityName;

    /**
     * Only a proxy subclass injects its Realm context. A plain new instance skips this and starts
     * with a level of 0, a stream type of 0 and a null name.
     */
    public DorreLixVideoQualityInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStreamType() {
        return realmGet$streamType();
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public String getVideoQualityName() {
        return realmGet$videoQualityName();
    }

    public void setStreamType(int streamType) {
        realmSet$streamType(streamType);
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public void setVideoQualityName(String videoQualityName) {
        realmSet$videoQualityName(videoQualityName);
    }

    @Override
    public int realmGet$streamType() {
        return streamType;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public String realmGet$videoQualityName() {
        return videoQualityName;
    }

    @Override
    public void realmSet$streamType(int i) {
        streamType = i;
    }

    @Override
    public void realmSet$videoLevel(int i) {
        videoLevel = i;
    }

    @Override
    public void realmSet$videoQualityName(String s) {
        videoQualityName = s;
    }
}
