/*
 * Stores one recommended banner as a Realm object keyed by id, linked to the RecommendVideoInfo it
 * shows, and Parceler's BEAN mode lets it travel in Android parcels through accessor pairs. Each
 * realmGet$/realmSet$ method here only touches its field. Realm's generated proxy subclass
 * overrides them to read and write the database, which is why getIndex and setIndex route through
 * them rather than the field.
 */
package com.videogo.model.square;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_square_RecommendBannerInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class RecommendBannerInfo implements RealmModel, com_videogo_model_square_RecommendBannerInfoRealmProxyInterface {

    /**
     * Realm keeps id unique per table, so inserting a second object with the same id fails unless
     * it goes through an update-style copy.
     */
    @PrimaryKey
    public String id;
    public int type;
    public String refId;
    public String bannerImgUrl;
    public String bannerLinkUrl;
    public RecommendVideoInfo video;
    public int index;

    public RecommendBannerInfo() {
        // Only a managed proxy instance passes this check, and it then binds itself to its Realm
        // context; a plain new object skips it and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    @Override
    public String realmGet$bannerImgUrl() {
        return bannerImgUrl;
    }

    @Override
    public String realmGet$bannerLinkUrl() {
        return bannerLinkUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$refId() {
        return refId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public RecommendVideoInfo realmGet$video() {
        return video;
    }

    @Override
    public void realmSet$bannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    @Override
    public void realmSet$bannerLinkUrl(String bannerLinkUrl) {
        this.bannerLinkUrl = bannerLinkUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$refId(String refId) {
        this.refId = refId;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$video(RecommendVideoInfo video) {
        this.video = video;
    }
}
