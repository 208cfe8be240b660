/*
 * Realm model for one stored key occurrence: the lifecycle it belongs to (lid), its position in
 * that lifecycle (index), the key itself, and a unique string primaryKey built from lid and index.
 */
package com.videogo.log.flow.biz;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_log_flow_biz_BizKeyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class BizKeyInfo implements RealmModel, com_videogo_log_flow_biz_BizKeyInfoRealmProxyInterface {

    @PrimaryKey
    public String primaryKey;
    public String lid;
    public int index;
    public int key;

    /**
     * When Realm creates a managed proxy subclass, its object context is injected here; plain
     * instances skip this step.
     */
    public BizKeyInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm's proxy subclasses override these accessors to reach stored data, so other code calls
     * them rather than reading the fields.
     */
    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$lid() {
        return lid;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$lid(String lid) {
        this.lid = lid;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
