/*
 * Key/value pair kept as a Realm model and parcelled field by field. The public getters and
 * setters go through realmGet$/realmSet$ rather than the fields directly, so a subclass overriding
 * those accessors, as the RealmObjectProxy check allows for, controls what they return.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_ChannelStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class ChannelStatus implements RealmModel, com_videogo_model_v3_device_ChannelStatusRealmProxyInterface {
    public String key;
    public String value;

    public ChannelStatus() {
        // managed Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
