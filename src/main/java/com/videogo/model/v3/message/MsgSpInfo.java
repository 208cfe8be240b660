/*
 * Holds one entry keyed by type; Realm stores it, and Parceler's field serialisation passes it
 * between Android components. Each public getter and setter goes through a realmGet$ or realmSet$
 * method, which in this class simply reads or writes the field. Routing calls through that pair
 * lets a Realm-generated proxy subclass override it. getLinkJSONObject also parses the link string
 * as a JSON object.
 */
package com.videogo.model.v3.message;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_MsgSpInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class MsgSpInfo implements RealmModel, com_videogo_model_v3_message_MsgSpInfoRealmProxyInterface {

    public String serviceCode;
    public boolean display;
    public String link;
    /**
     * As the primary key, type allows at most one stored MsgSpInfo per value in a Realm.
     * MsgSpInfoDao uses the same property as its key.
     */
    @PrimaryKey
    public int type;
    public String linkTip;

    public MsgSpInfo() {
        // Only a Realm proxy subclass takes this branch. A plain instance created with new skips
        // it and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getServiceCode() {
        return realmGet$serviceCode();
    }

    public void setServiceCode(String serviceCode) {
        realmSet$serviceCode(serviceCode);
    }

    public boolean isDisplay() {
        return realmGet$display();
    }

    public void setDisplay(boolean display) {
        realmSet$display(display);
    }

    public String getLink() {
        return realmGet$link();
    }

    /**
     * Parses link again on every call, so a change to link shows up immediately. Text that is not
     * a JSON object, whether malformed or an array, prints a stack trace and yields null, so
     * callers must check for null.
     */
    public JSONObject getLinkJSONObject() {
        try {
            return new JSONObject(realmGet$link());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getLinkTip() {
        return realmGet$linkTip();
    }

    public void setLinkTip(String linkTip) {
        realmSet$linkTip(linkTip);
    }

    /**
     * These plain accessors only read or write the fields. Code elsewhere should call them or the
     * getters rather than the public fields, so that a proxy override is not bypassed.
     */
    @Override
    public boolean realmGet$display() {
        return display;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$linkTip() {
        return linkTip;
    }

    @Override
    public String realmGet$serviceCode() {
        return serviceCode;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$display(boolean display) {
        this.display = display;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$linkTip(String linkTip) {
        this.linkTip = linkTip;
    }

    @Override
    public void realmSet$serviceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
