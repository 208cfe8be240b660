package com.dorrelix.message.model;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_message_model_DorreLixMsgCategoryInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;

/*
 * All messages are classified
 */
@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixMsgCategoryInfo implements RealmModel,
        com_dorrelix_message_model_DorreLixMsgCategoryInfoRealmProxyInterface {
    @PrimaryKey
    public int type;
    public String name;
    public String pic2x;
    public String pic3x;
    /**
     * Kept out of Realm storage, so a model read back from Realm has items null. The Parcelable
     * wrapper does carry this list.
     */
    @Ignore
    public List<DorreLixMsgSubCategoryInfo> items;

    public DorreLixMsgCategoryInfo() {
        // Realm proxies subclass this model and are bound to their Realm context here. Plain
        // instances skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get a list of subcategory information
     *
     * @return
     */
    public List<DorreLixMsgSubCategoryInfo> getItems() {
        return items;
    }

    /**
     * Get the name of a category
     *
     * @return
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Get the category image, using pic2x when set and pic3x otherwise
     *
     * @return
     */
    public String getPic() {
        // A null or empty pic2x falls back to pic3x, which may itself be null.
        return TextUtils.isEmpty(realmGet$pic2x()) ? realmGet$pic3x() : realmGet$pic2x();
    }

    /**
     * Get the type of messages included in the category, and enumerate the message types of all children
     *
     * @return
     */
    public String getSubType() {
        // Null or empty items give an empty string, never null.
        if (items == null || items.size() == 0)
            return "";

        // Sub types 1, 5 and 7 join as "1,5,7", with no spaces and no trailing comma.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i != 0)
                buffer.append(",");

            buffer.append(items.get(i).getSubType());
        }
        return buffer.toString();
    }

    /**
     * Get message category
     *
     * @return
     */
    public int getType() {
        return realmGet$type();
    }

    /**
     * Getters and setters go through these accessors, so a Realm proxy subclass can override them
     * with its own storage.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pic2x() {
        return pic2x;
    }

    @Override
    public String realmGet$pic3x() {
        return pic3x;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pic2x(String pic2x) {
        this.pic2x = pic2x;
    }

    @Override
    public void realmSet$pic3x(String pic3x) {
        this.pic3x = pic3x;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * Set a list of sub category information
     */
    public void setItems(List<DorreLixMsgSubCategoryInfo> items) {
        this.items = items;
    }

    /**
     * Set category specific name information
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Set the category image
     */
    public void setPic(String pic) {
        // Only pic2x is written and pic3x is left as it was. getPic returns this value whenever it
        // is non-empty.
        realmSet$pic2x(pic);
    }

    /**
     * Set category number
     */
    public void setType(int type) {
        realmSet$type(type);
    }
}
