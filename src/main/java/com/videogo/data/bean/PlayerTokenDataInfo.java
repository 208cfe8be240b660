/*
 * Realm model for a player token, keyed by the token string, with an expiry time and an update
 * time. The realmGet$ and realmSet$ accessors read and write the plain fields, and
 * PlayerTokenDataInfoDao reaches every field through them.
 */
package com.videogo.data.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_data_bean_PlayerTokenDataInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PlayerTokenDataInfo implements RealmModel, com_videogo_data_bean_PlayerTokenDataInfoRealmProxyInterface {
    /**
     * The primary key, so two records cannot share a token value.
     */
    @PrimaryKey
    public String token;
    public long expireTime;
    public long updateTime;

    /**
     * A plain instance skips the block. Only a RealmObjectProxy instance gets its Realm object
     * context injected when it is built.
     */
    public PlayerTokenDataInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
