/*
 * Realm model for one device's panoramic state, keyed by deviceSerial, holding a progress value
 * and two ordered lists of PicInfo. The public getters and setters route through the
 * realmGet$/realmSet$ accessors, so a Realm proxy subclass that overrides those accessors is used
 * instead of the plain fields. Parceler handles this class as a bean: its setters drive
 * unparceling, and the two list setters name the converter used for their lists.
 */
package com.videogo.model.v3.panoramic;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class PanoramicInfo implements RealmModel, com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface {
    /**
     * As a Realm primary key, this value must be unique among stored PanoramicInfo objects.
     */
    @PrimaryKey
    public String deviceSerial;


    public int progress;

    public RealmList<PicInfo> levelPics;


    public RealmList<PicInfo> lookupPics;


    /**
     * The proxy context is injected first and then both lists start empty, so a freshly built
     * object returns a non-null list from getLevelPics and getLookupPics until a setter passes
     * null.
     */
    public PanoramicInfo() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$levelPics(new RealmList<>());
        realmSet$lookupPics(new RealmList<>());
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    /**
     * The declared type is List, but the value returned is the stored RealmList itself, so changes
     * made through it alter this object's list.
     */
    public List<PicInfo> getLevelPics() {
        return realmGet$levelPics();
    }

    @ParcelPropertyConverter(PicInfoRealmListParcelConverter.class)
    public void setLevelPics(RealmList<PicInfo> levelPics) {
        realmSet$levelPics(levelPics);
    }

    public List<PicInfo> getLookupPics() {
        return realmGet$lookupPics();
    }

    @ParcelPropertyConverter(PicInfoRealmListParcelConverter.class)
    public void setLookupPics(RealmList<PicInfo> lookupPics) {
        realmSet$lookupPics(lookupPics);
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public RealmList realmGet$levelPics() {
        return levelPics;
    }

    @Override
    public RealmList realmGet$lookupPics() {
        return lookupPics;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$levelPics(RealmList levelPics) {
        this.levelPics = levelPics;
    }

    @Override
    public void realmSet$lookupPics(RealmList lookupPics) {
        this.lookupPics = lookupPics;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }
}
