/*
 * Holds one shared square video as a Realm model keyed by videoId and marked for Parceler bean
 * serialization. Every property has a realmGet$/realmSet$ pair that reads or writes the public
 * field. SquareShareInfoDao reads and writes through these accessors, while the Parcel wrapper
 * only calls the no-argument constructor.
 */
package com.videogo.model.square;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_square_SquareShareInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(value=Parcel.Serialization.BEAN)
public class SquareShareInfo implements RealmModel, com_videogo_model_square_SquareShareInfoRealmProxyInterface {
    public int deviceStatus;
    public boolean prevue;
    public int statPlay;
    public String title;
    public String videoCoverUrl;
    public String videoFileUrl;
    /**
     * videoId is the Realm primary key, and SquareShareInfoDao registers the same property as its
     * keyField, so both identify records by it.
     */
    @PrimaryKey
    public String videoId;
    public int videoStatus;

    public SquareShareInfo() {
        // Realm proxy subclasses run through this constructor and get their object context
        // injected here; a plain instance, such as one created by the Parcel wrapper or a copy
        // routine, skips the step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The class has no getX/setX bean pairs, only these realm-prefixed accessors; its Parcel
     * wrapper writes no property values.
     */
    public int realmGet$deviceStatus() {
        return this.deviceStatus;
    }

    public boolean realmGet$prevue() {
        return this.prevue;
    }

    public int realmGet$statPlay() {
        return this.statPlay;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$videoCoverUrl() {
        return this.videoCoverUrl;
    }

    public String realmGet$videoFileUrl() {
        return this.videoFileUrl;
    }

    public String realmGet$videoId() {
        return this.videoId;
    }

    public int realmGet$videoStatus() {
        return this.videoStatus;
    }

    public void realmSet$deviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void realmSet$prevue(boolean prevue) {
        this.prevue = prevue;
    }

    public void realmSet$statPlay(int statPlay) {
        this.statPlay = statPlay;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$videoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void realmSet$videoFileUrl(String videoFileUrl) {
        this.videoFileUrl = videoFileUrl;
    }

    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    public void realmSet$videoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
