/*
 * Realm model for a picture entry held in PanoramicInfo's lists, made up of a URL and an index,
 * with no primary key. The public getters and setters pass through the realmGet$/realmSet$
 * accessors, which a Realm proxy overrides to reach stored data.
 */
package com.videogo.model.v3.panoramic;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_panoramic_PicInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class PicInfo implements RealmModel, com_videogo_model_v3_panoramic_PicInfoRealmProxyInterface {

    public String picUrl;

    public int index;

    /**
     * Unlike PanoramicInfo, no fields need initializing here, so picUrl starts as null and index
     * as 0.
     */
    public PicInfo() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$picUrl() {
        return picUrl;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$picUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
