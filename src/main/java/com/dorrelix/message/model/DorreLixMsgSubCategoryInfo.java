/*
 * Realm model, also parcelable by field, for one message sub-category holding two ints. subType is
 * the primary key, so Realm holds at most one record per value.
 */
package com.dorrelix.message.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_message_model_DorreLixMsgSubCategoryInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/*
 * A sub-category of messages: its subType is what a message carries, its type names the category
 * (DorreLixMsgCategoryInfo) it belongs to.
 */
@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixMsgSubCategoryInfo implements RealmModel,
        com_dorrelix_message_model_DorreLixMsgSubCategoryInfoRealmProxyInterface {
    @PrimaryKey
    public int subType;
    public int type;

    public DorreLixMsgSubCategoryInfo() {
        // When Realm instantiates its proxy subclass, the proxy is bound to its store before use.
        // A plain object created with new skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters go through realmGet$ so that a proxy can override them to read from Realm
     * instead of the plain field.
     */
    public int getSubType() {
        return realmGet$subType();
    }

    public int getType() {
        return realmGet$type();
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
    public void realmSet$subType(int subType) {
        this.subType = subType;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
