/*
 * Holds one sub-type entry, stored by Realm with subType as its primary key and parcelled through
 * Parceler's field serialisation. Every getter and setter delegates to a realmGet$ or realmSet$
 * method, which here reads or writes the field directly, so a Realm-generated proxy subclass can
 * override that pair.
 */
package com.videogo.model.v3.message;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_MsgSubTypeInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class MsgSubTypeInfo implements RealmModel, com_videogo_model_v3_message_MsgSubTypeInfoRealmProxyInterface {

    public String subName;
    public int showType;
    /**
     * subType is unique per stored record in a Realm, while type is an ordinary int, so many
     * records can share the same type.
     */
    @PrimaryKey
    public int subType;
    public int type;

    public MsgSubTypeInfo(){
        // Only a Realm proxy subclass injects its object context here; an instance created with
        // new skips this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getShowType() {
        return realmGet$showType();
    }

    public void setShowType(int showType) {
        realmSet$showType(showType);
    }

    public int getSubType() {
        return realmGet$subType();
    }

    public void setSubType(int subType) {
        realmSet$subType(subType);
    }

    public String getSubName() {
        return realmGet$subName();
    }

    public void setSubName(String subName) {
        realmSet$subName(subName);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * The public fields are what these accessors touch. Going through the getters keeps a proxy's
     * overrides in effect.
     */
    @Override
    public int realmGet$showType() {
        return showType;
    }

    @Override
    public String realmGet$subName() {
        return subName;
    }

    @Override
    public int realmGet$subType() {
        return subType;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$showType(int showType) {
        this.showType = showType;
    }

    @Override
    public void realmSet$subName(String subName) {
        this.subName = subName;
    }

    @Override
    public void realmSet$subType(int subType) {
        this.subType = subType;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
