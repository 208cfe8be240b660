/*
 * A Realm entity keyed by an int primary key with an int limit. Its public getters and setters
 * route through the realmGet$/realmSet$ methods so that a Realm-generated proxy subclass can
 * intercept them.
 */
package com.videogo.model.v3.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 灰度升级白名单策略
 * 灰度模块中指定用户的灰度策略
 *
 */
@RealmClass
public class UserGrayConfigInfo implements RealmModel,
        com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxyInterface {
    @PrimaryKey
    public int key;

    public int limit;

    public UserGrayConfigInfo() {
        // A proxy subclass gets its Realm context before any field is touched. limit then starts
        // at 0 through the setter, so a proxy records that value too.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$limit(0);
    }

    public int getKey() {
        return realmGet$key();
    }

    public void setKey(int key) {
        realmSet$key(key);
    }

    public int getLimit() {
        return realmGet$limit();
    }

    public void setLimit(int limit) {
        realmSet$limit(limit);
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$limit(int limit) {
        this.limit = limit;
    }
}
