/*
 * Realm record keyed by id that holds a value string and an md5, parcelled through its bean
 * getters and setters. Each getter and setter goes through the realmGet$ or realmSet$ pair. That
 * pair reads or writes the plain field here, and a Realm proxy subclass can override it for
 * managed records.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_ProductRNConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class ProductRNConfig implements RealmModel, com_videogo_model_v3_device_ProductRNConfigRealmProxyInterface {
    @PrimaryKey
    public String id;

    public String value;

    public String md5;

    /**
     * Only a Realm proxy subclass takes this branch and gets its object context; a plain instance
     * starts with all three fields null.
     */
    public ProductRNConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getValue() {
        return realmGet$value();
    }

    public String getMd5() {
        return realmGet$md5();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setMd5(String md5) {
        realmSet$md5(md5);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$md5() {
        return md5;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$md5(String md5) {
        this.md5 = md5;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
