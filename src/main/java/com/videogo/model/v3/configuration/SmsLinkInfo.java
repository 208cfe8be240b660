/*
 * Stores a numeric id and its link target as a Realm entity, with at most one stored row per id.
 * The public getters and setters go through the realmGet$/realmSet$ accessors, which Realm's proxy
 * overrides for managed objects, so the plain fields hold the data only while the object is
 * unmanaged.
 */
package com.videogo.model.v3.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_SmsLinkInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class SmsLinkInfo implements RealmModel, com_videogo_model_v3_configuration_SmsLinkInfoRealmProxyInterface {
    /**
     * Realm creates managed instances as proxy subclasses, and those need their object context
     * injected during construction, before any accessor runs; a plain new SmsLinkInfo() skips this
     * step.
     */
    public SmsLinkInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getLinkTo() {
        return realmGet$linkTo();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLinkTo(String linkTo) {
        realmSet$linkTo(linkTo);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$linkTo() {
        return linkTo;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$linkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    @PrimaryKey
    public int id;
    public String linkTo;
}
